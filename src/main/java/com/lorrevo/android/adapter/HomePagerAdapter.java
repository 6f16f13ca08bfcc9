/*
 * Pager of home product lists: an optional first page for the you-may-also-like products, then one
 * page per category. getItem creates a new ViewPagerHomeProductListFragment on each call and sets
 * its category or product list directly. getPageTitle uses the same position mapping.
 */
package com.lorrevo.android.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.fragment.home.ViewPagerHomeProductListFragment;
import com.lorrevo.android.rest.lorrevo.response.CodeNameClass;
import com.lorrevo.android.rest.lorrevo.response.YouMayAlsoLikeProducts;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class HomePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    ArrayList<CodeNameClass> categories;
    ArrayList<YouMayAlsoLikeProducts> youMayAlsoLikeProducts;
    Context context;
    public HomePagerAdapter(FragmentManager fm, Context context, ArrayList<CodeNameClass> categories, ArrayList<YouMayAlsoLikeProducts> youMayAlsoLikeProducts) {
        super(fm);
        this.context = context;
        this.categories = categories;
        this.youMayAlsoLikeProducts = youMayAlsoLikeProducts;
    }

    @Override
    public int getCount() {
        int result = 0;
        // Example: with products present and four categories there are five pages, and position 3
        // shows categories.get(2).
        if (youMayAlsoLikeProducts != null) result++;
        if (categories != null) {
            result += categories.size();
        }
        return result;
    }

    @Override
    public Fragment getItem(int position) {
        ViewPagerHomeProductListFragment f = new ViewPagerHomeProductListFragment();
        // Each fragment gets either the products list or a category, never both.
        if (youMayAlsoLikeProducts != null) {
            if (position == 0) {
                f.category = null;
                f.youMayAlsoLikeProducts = youMayAlsoLikeProducts;
            } else {
                f.category = categories == null ? null : categories.get(position-1);
                f.youMayAlsoLikeProducts = null;
            }
        } else {
            f.category = categories == null ? null : categories.get(position);
            f.youMayAlsoLikeProducts = null;
        }
        return f;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (youMayAlsoLikeProducts != null) {
            if (position == 0) {
                return context.getString(R.string.home_product_list_you_may_also_like);
            } else {
                // Titles past page 0 need categories to be non-null.
                return categories.get(position - 1).getName();
            }
        } else {
            return categories.get(position).getName();
        }
    }
}
