/*
 * Pager whose page count and titles come from the single-product carousels of a content slot, with
 * an extra first page when showExtraPage is set. Every page is a new ItemNotFoundFragment. Because
 * getItemPosition reports every page as gone, notifyDataSetChanged after setComponents rebuilds
 * all pages.
 */
package com.lorrevo.android.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.fragment.product.ItemNotFoundFragment;
import com.lorrevo.android.rest.lorrevo.response.ContentSlot;
import com.lorrevo.android.rest.lorrevo.response.IwaSingleProductCarousel;
import com.lorrevo.vn.android.R;

public class ContentSlotPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    Context context;
    ContentSlot.Components components;
    boolean showExtraPage;
    public ContentSlotPagerAdapter(Context context, FragmentManager fm, ContentSlot.Components components) {
        super(fm);
        this.context = context;
        this.components = components;
        showExtraPage = false;
    }

    public void setComponents(ContentSlot.Components components) {
        // Does not notify the pager itself, so callers follow with notifyDataSetChanged.
        this.components = components;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (components == null && !showExtraPage) {
            return 0;
        }

        if (components.getIwaSingleProductCarousel() != null) {
            count = components.getIwaSingleProductCarousel().size();
        }
        // Example: three carousels with showExtraPage set give four pages.
        if (showExtraPage) {
            count++;
        }
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        return new ItemNotFoundFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (showExtraPage) {
            if (position == 0) {
                return context.getString(R.string.home_product_list_you_may_also_like);
            } else {
                // Positions are shifted by one here, so position 2 reads carousel index 1.
                return ((IwaSingleProductCarousel) components.getIwaSingleProductCarousel().get(position-1)).getTitle();
            }
        } else {
            return ((IwaSingleProductCarousel) components.getIwaSingleProductCarousel().get(position)).getTitle();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
