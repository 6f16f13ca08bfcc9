/*
 * Supplies a pager with five pages, each a new ViewPageBMIResultFragment built from the same
 * bmiData string, so every page gets identical input.
 */
package com.lorrevo.android.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.fragment.more.ViewPageBMIResultFragment;

public class BmiResultPagerAdapter extends BasePagerAdapter {

    String bmiData;
    Context context;

    public BmiResultPagerAdapter(FragmentManager fm, Context context, String bmiData) {
        super(fm);
        this.context = context;
        this.bmiData = bmiData;
    }

    @Override
    public Fragment getItem(int position) {
        return ViewPageBMIResultFragment.newInstance(bmiData);
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the pager drop
        // and rebuild all five.
        return POSITION_NONE;
    }
}
