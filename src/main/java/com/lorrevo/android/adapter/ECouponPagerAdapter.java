/*
 * Holds coupon list fragments added from outside and shows them as tabs. The first fragment gets
 * the active coupons and every other position gets the used coupons. setData stores both lists and
 * pushes them straight into the first two fragments, so addFragment must have been called at least
 * twice before it. getItem hands the current lists over again each time the pager asks for a page.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.fragment.myAccount.ViewPagerECouponAndEVoucherFragment;
import com.lorrevo.android.rest.lorrevo.response.EvoucherEcouponList;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class ECouponPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private Context context;

    private ArrayList<EvoucherEcouponList> activeList = new ArrayList<>();
    private ArrayList<EvoucherEcouponList> usedList = new ArrayList<>();

    private ArrayList<ViewPagerECouponAndEVoucherFragment> fragments = new ArrayList<>();

    public ECouponPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    public void addFragment(ViewPagerECouponAndEVoucherFragment pagerFragment) {
        fragments.add(pagerFragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {

        // Position 0 is the active tab; any other position receives usedList.
        if (position == 0)
            fragments.get(position).setCoupons(activeList);
        else
            fragments.get(position).setCoupons(usedList);
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0)
            return context.getString(R.string.promotion_ecoupon_tabButton_active);
        else
            return context.getString(R.string.promotion_ecoupon_tabButton_used);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no saved state to restore.
        return null;
    }

    public void setData(ArrayList<EvoucherEcouponList> activeList, ArrayList<EvoucherEcouponList> usedList) {
        this.activeList = activeList;
        this.usedList = usedList;

        fragments.get(0).setCoupons(activeList);
        fragments.get(1).setCoupons(usedList);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged treat every page as changed.
        return POSITION_NONE;
    }
}
