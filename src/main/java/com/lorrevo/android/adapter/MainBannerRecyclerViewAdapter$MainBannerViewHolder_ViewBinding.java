/*
 * Fills the main-banner row holder's root layout and banner image by id during binding. A missing
 * or wrong-typed view throws IllegalStateException naming the field.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MainBannerRecyclerViewAdapter$MainBannerViewHolder_ViewBinding implements Unbinder {

    public MainBannerRecyclerViewAdapter$MainBannerViewHolder_ViewBinding(MainBannerRecyclerViewAdapter.MainBannerViewHolder holder, View view) {
        holder.ll_root_view = Utils.findRequiredViewAsType(view, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
        holder.img_banner = Utils.findRequiredViewAsType(view, R.id.img_banner, "field 'img_banner'", ImageView.class);
    }

    public void unbind() {
    }
}
