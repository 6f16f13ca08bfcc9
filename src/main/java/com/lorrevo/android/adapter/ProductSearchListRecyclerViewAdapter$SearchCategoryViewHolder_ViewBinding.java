/*
 * Fills the five view fields of a category row holder from its row view. ButterKnife.bind in
 * SearchCategoryViewHolder creates it, passing the holder and the row inflated from
 * view_product_search_category.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ProductSearchListRecyclerViewAdapter$SearchCategoryViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is absent or the view has another class. The quoted field name
     * is used in that error, so the category layout must hold all five ids.
     */
    public ProductSearchListRecyclerViewAdapter$SearchCategoryViewHolder_ViewBinding(ProductSearchListRecyclerViewAdapter.SearchCategoryViewHolder target, View source) {

        target.llCategorySubtitle = Utils.findRequiredViewAsType(source, R.id.llCategorySubtitle, "field 'llCategorySubtitle'", LinearLayout.class);
        target.tvCategorySubTitle = Utils.findRequiredViewAsType(source, R.id.tvCategorySubTitle, "field 'tvCategorySubTitle'", TextView.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    }

    @Override
    public void unbind() {
        // bound views are not released
    }

}
