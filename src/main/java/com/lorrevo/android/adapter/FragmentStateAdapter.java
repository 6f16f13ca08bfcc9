/*
 * Each pager update runs as one batch. startUpdate checks the container id, instantiateItem and
 * destroyItem record attach, add or detach steps in a single transaction begun on first need, and
 * finishUpdate commits it immediately. Detached fragments stay in the manager, so a later
 * instantiateItem for the same key finds them by tag and reattaches them instead of calling
 * getItem again. setPrimaryItem moves menu visibility and the user-visible hint to the current
 * page, and instantiateItem turns both off on any other page it returns.
 */
package com.lorrevo.android.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Pager adapter that represents each page as a {@link Fragment}, kept in the
 * {@link FragmentManager} under a tag built from the pager's view id and the item key.
 * No page state is saved or restored.
 */
public abstract class FragmentStateAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private FragmentTransaction fragmentTransaction = null;
    private Fragment currentPrimary = null;
    private final FragmentManager fragmentManager;

    public FragmentStateAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    /**
     * Example: container id 42 and key 3 give android:viewPager:42:3, so the same key in the same
     * pager maps to the same fragment every time.
     */
    private static String makeFragmentTag(int viewId, long id) {
        return "android:viewPager:" + viewId + ":" + id;
    }

    /**
     * @return a stable ID that represents the given position in the adapter.
     */
    public long getItemKey(int position) {
        // Subclasses can return keys that follow an item rather than its slot, so the item's
        // fragment is reused after reordering.
        return position;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // The tag includes the container id, so a pager without an id could not find its fragments
        // again.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (fragmentTransaction == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }

        final long itemId = getItemKey(position);

        // Do we already have this fragment?
        String tag = makeFragmentTag(container.getId(), itemId);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            String message = "Attaching item #" + itemId + ": f=" + fragment;

            fragmentTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            String message = "Adding item #" + itemId + ": f=" + fragment;

            fragmentTransaction.add(container.getId(), fragment,
                    makeFragmentTag(container.getId(), itemId));
        }

        if (fragment != currentPrimary) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (fragmentTransaction == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }
        final long itemId = getItemKey(position);
        final String s = String.valueOf(object);
        Fragment fragment = (Fragment) object;
        String message = "Detaching item #" + itemId + ": f=" + s + " v=" + fragment.getView();

        // Detaching tears down the fragment's view but keeps the fragment and its tag in the
        // manager.
        fragmentTransaction.detach(fragment);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimary) {
            if (currentPrimary != null) {
                currentPrimary.setMenuVisibility(false);
                currentPrimary.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimary = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (fragmentTransaction != null) {
            // The commit runs synchronously, so the fragments' views are in place when the pager
            // next matches views to pages. Because state loss is allowed, a commit made after the
            // activity saved its state does not throw.
            fragmentTransaction.commitNowAllowingStateLoss();

            // Cleared so that the next batch begins a new transaction.
            fragmentTransaction = null;

        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
