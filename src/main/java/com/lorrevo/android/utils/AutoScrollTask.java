/*
 * Moves a ViewPager through its pages on a java.util.Timer schedule. Each timer run posts work to
 * the helper's activity UI thread. That work shows the current position and then advances it, so
 * with 3 pages the pager shows 0, 1, 2, 0, 1 and so on.
 */
package com.lorrevo.android.utils;

import androidx.viewpager.widget.ViewPager;

import com.lorrevo.android.adapter.BannerPagerAdapter;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {
    final LandingComponentViewHelper helper;
    final BannerPagerAdapter pagerAdapter;
    final ViewPager viewPager;
    /**
     * Next page to show. It is read and written only inside the posted Runnable, so only on the UI
     * thread, and a new task always starts at page 0.
     */
    int position = 0;

    AutoScrollTask(LandingComponentViewHelper helper, BannerPagerAdapter pagerAdapter, ViewPager viewPager) {
        this.helper = helper;
        this.pagerAdapter = pagerAdapter;
        this.viewPager = viewPager;
    }

    @Override
    public void run() {
        helper.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Wrap around to the first page after the last one
                if (position >= pagerAdapter.getCount()) {
                    position = 0;
                }
                viewPager.setCurrentItem(position);
                position++;
            }
        });
    }
}
