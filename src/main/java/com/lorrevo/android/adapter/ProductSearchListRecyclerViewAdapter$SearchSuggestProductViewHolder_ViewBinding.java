/*
 * Fills the five view fields of a suggested-product row holder from its row view. ButterKnife.bind
 * in SearchSuggestProductViewHolder creates it, passing the holder and the row inflated from
 * view_product_search_suggested_product.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ProductSearchListRecyclerViewAdapter$SearchSuggestProductViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is missing or has another view class. The quoted field name
     * labels that error, so the product layout needs all five ids.
     */
    public ProductSearchListRecyclerViewAdapter$SearchSuggestProductViewHolder_ViewBinding(ProductSearchListRecyclerViewAdapter.SearchSuggestProductViewHolder target, View source) {

        target.rlSuggestProductSubtitle = Utils.findRequiredViewAsType(source, R.id.rlSuggestProductSubtitle, "field 'rlSuggestProductSubtitle'", RelativeLayout.class);
        target.tvSuggestProductSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSuggestProductSubTitle, "field 'tvSuggestProductSubTitle'", TextView.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    }

    @Override
    public void unbind() {
        // bound views are not released
    }

}
