/*
 * Fills the recent-search row holder's two RelativeLayouts and two TextViews from the inflated
 * row. The holder's ButterKnife.bind reaches this class by the holder's binary name plus
 * _ViewBinding, and a view that is missing or of another type makes findRequiredViewAsType throw
 * rather than leave a field null.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ProductRecentSearchRecycleViewAdapter$SearchRecentViewHolder_ViewBinding implements Unbinder {
    public ProductRecentSearchRecycleViewAdapter$SearchRecentViewHolder_ViewBinding(ProductRecentSearchRecycleViewAdapter.SearchRecentViewHolder target, View source) {
        target.rlsearchRecentTtile = Utils.findRequiredViewAsType(source, R.id.rlsearchRecentTtile, "field 'rlsearchRecentTtile'", RelativeLayout.class);
        target.tvRecentSearchTitle = Utils.findRequiredViewAsType(source, R.id.tvRecentSearchTitle, "field 'tvRecentSearchTitle'", TextView.class);
        target.tvsearchRecentSubTtile = Utils.findRequiredViewAsType(source, R.id.tvsearchRecentSubTtile, "field 'tvsearchRecentSubTtile'", TextView.class);
        target.rlRecntKeyword = Utils.findRequiredViewAsType(source, R.id.rlRecntKeyword, "field 'rlRecntKeyword'", RelativeLayout.class);
    }

    public void unbind() {}
}
