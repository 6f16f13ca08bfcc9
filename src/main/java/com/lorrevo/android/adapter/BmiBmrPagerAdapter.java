/*
 * Serves a fixed two-page pager: position 0 gets a MoreBMIFragment and every other position a
 * MoreBMRFragment, each given mode as its containerId. Page titles come from string resources.
 * When items is null, each page shows an ItemNotFoundFragment instead, though getCount still
 * reports 2.
 */
package com.lorrevo.android.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.fragment.more.MoreBMIFragment;
import com.lorrevo.android.fragment.more.MoreBMRFragment;
import com.lorrevo.android.fragment.product.ItemNotFoundFragment;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class BmiBmrPagerAdapter extends BaseFragmentPagerAdapter {

    Context context;
    ArrayList items;
    int mode;

    public BmiBmrPagerAdapter(Context context, FragmentManager fragmentManager, ArrayList items ,  int mode, FragmentManager childFragmentManager) {
        super(fragmentManager);
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public Fragment getItem(int position) {
        if(items == null){
            return new ItemNotFoundFragment();
        }
        if(position == 0){
            MoreBMIFragment moreTabFragment = new MoreBMIFragment();
            moreTabFragment.containerId =  mode;
            return moreTabFragment;
        }
        MoreBMRFragment moreTabFragment = new MoreBMRFragment();
        moreTabFragment.containerId =  mode;
        return moreTabFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(position == 0){
            return context.getString(R.string.bmi_n_bmr_page_bmi);
        }
        return context.getString(R.string.bmi_n_bmr_page_bmr);
    }

    /**
     * Under the PagerAdapter contract, POSITION_NONE makes the pager drop and recreate every page
     * on notifyDataSetChanged instead of keeping existing fragments.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    @Override
    public int getCount() {
        return 2;
    }
}
