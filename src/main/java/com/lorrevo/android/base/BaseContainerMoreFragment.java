/*
 * Inflates the host layout for the more tab and, the first time each instance creates its view,
 * places a MoreMainFragment into the container id from getContainerID(). The lifecycle overrides
 * only call the superclass.
 */
package com.lorrevo.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.lorrevo.android.fragment.more.MoreMainFragment;
import com.lorrevo.vn.android.R;

public class BaseContainerMoreFragment extends BaseFragment {
    public static final String CLASSTAG= "BaseContainerPromotionListFragment";
        /**
         * Stays set when the view is recreated, so the child is created and placed only once per
         * instance.
         */
        MoreMainFragment moreMainFragment;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_container_more, container, false);
        ButterKnife.bind(this,view);
        if (moreMainFragment == null) {
            moreMainFragment = new MoreMainFragment();
            // Registration with setContainerFragmentManager comes before placeFragment, using the
            // same container id.
            setContainerFragmentManager(this,getContainerID());
            placeFragment(moreMainFragment, getContainerID());
        }
            return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public int getContainerID() {
        return R.id.rlFragmentContainerMore;
    }
}
