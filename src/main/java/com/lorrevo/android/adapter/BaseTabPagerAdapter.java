package com.lorrevo.android.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pager behind a tab strip: one fragment a tab, titled by getPageTitle; off-screen tabs are dropped
 * and their state saved.
 */
public abstract class BaseTabPagerAdapter extends FragmentStatePagerAdapter {

    public BaseTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
