/*
 * ButterKnife view binding for the loading footer holder. The constructor finds the progress bar
 * and the footer container in the inflated footer row and assigns them to the holder's fields,
 * failing if either id is missing from the layout.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ProductVerticalItemRecyclerViewAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
    public ProductVerticalItemRecyclerViewAdapter$LoadingViewHolder_ViewBinding(ProductVerticalItemRecyclerViewAdapter.LoadingViewHolder loadingViewHolder, View view) {
        loadingViewHolder.pb_loading = Utils.findRequiredViewAsType(view, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
        loadingViewHolder.rl_loading = Utils.findRequiredViewAsType(view, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
    }

    /**
     * Clears nothing, so the holder keeps both view references after this call.
     */
    @Override
    public void unbind() {
    }
}
