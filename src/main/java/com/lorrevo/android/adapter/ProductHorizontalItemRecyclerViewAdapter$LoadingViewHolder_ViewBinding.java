/*
 * Fills a LoadingViewHolder's spinner and container fields from its inflated view when
 * ButterKnife.bind runs in the holder's constructor. A missing id or a view of another type makes
 * the lookup throw.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.lorrevo.vn.android.R;

public class ProductHorizontalItemRecyclerViewAdapter$LoadingViewHolder_ViewBinding implements Unbinder {

    public ProductHorizontalItemRecyclerViewAdapter$LoadingViewHolder_ViewBinding(ProductHorizontalItemRecyclerViewAdapter.LoadingViewHolder target, View source) {
        target.pb_loading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
        target.rl_loading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
    }

    /**
     * Does nothing, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {

    }
}
