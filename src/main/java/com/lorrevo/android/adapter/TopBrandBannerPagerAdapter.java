/*
 * Builds one CardFragment per component of the content slot for a state-saving fragment pager.
 * Each card is tagged with the caller's fragmentIndex as containerId and with the slot name. The
 * page change callbacks do nothing.
 */
package com.lorrevo.android.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lorrevo.android.fragment.home.CardFragment;
import com.lorrevo.android.fragment.product.ItemNotFoundFragment;
import com.lorrevo.android.rest.lorrevo.response.ContentSlot;

public class TopBrandBannerPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

    public static String DEFAULT_SLOT_NAME = "TopBrandBanner";

    private final Context context;
    private ContentSlot contentSlot;
    /**
     * Never reassigned, so every card gets the value DEFAULT_SLOT_NAME held when the adapter was
     * built.
     */
    private String slotName = DEFAULT_SLOT_NAME;
    private final int fragmentIndex;


    public TopBrandBannerPagerAdapter(FragmentManager fm, Context context, ContentSlot product, int fragmentIndex) {
        super(fm);
        this.context = context;
        this.contentSlot = product;
        this.fragmentIndex = fragmentIndex;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getCount() {
        // A null slot gives zero pages; a non-null slot must return a non-null component list.
        if (contentSlot == null) return 0;
        return contentSlot.getComponents().size();
    }

    @Override
    public Fragment getItem(int position) {
        // Matches the getCount guard; each call builds a new fragment.
        if (contentSlot == null) return new ItemNotFoundFragment();
        ContentSlot.Components components = contentSlot.getComponents().get(position);
        CardFragment fragment = new CardFragment();
        fragment.containerId = fragmentIndex;
        fragment.setComponents(slotName, components);
        return fragment;
    }

}
