/*
 * Fills the two text views of a hot-search row holder from its row view. ButterKnife.bind in
 * HotSearchViewHolder creates it, passing the holder and the inflated row.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ProductSearchListRecyclerViewAdapter$HotSearchViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is absent or the view has another class, so the row layout must
     * hold both ids.
     */
    public ProductSearchListRecyclerViewAdapter$HotSearchViewHolder_ViewBinding(ProductSearchListRecyclerViewAdapter.HotSearchViewHolder target, View source) {

        target.tv_hot_search_title = Utils.findRequiredViewAsType(source, R.id.tv_hot_search_title, "field 'tv_hot_search_title'", TextView.class);
        target.tv_hot_search_item = Utils.findRequiredViewAsType(source, R.id.tv_hot_search_item, "field 'tv_hot_search_item'", TextView.class);
    }

    @Override
    public void unbind() {
        // bound views are not released
    }

}
