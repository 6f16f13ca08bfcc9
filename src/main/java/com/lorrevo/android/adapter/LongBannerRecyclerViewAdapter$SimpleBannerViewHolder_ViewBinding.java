/*
 * Fills the long-banner row holder's root layout, banner image and bottom divider by id when the
 * holder binds itself. A missing id throws IllegalStateException naming the field.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class LongBannerRecyclerViewAdapter$SimpleBannerViewHolder_ViewBinding implements Unbinder {

    public LongBannerRecyclerViewAdapter$SimpleBannerViewHolder_ViewBinding(LongBannerRecyclerViewAdapter.SimpleBannerViewHolder holder, View view) {
        holder.ll_root_view = Utils.findRequiredViewAsType(view, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
        holder.img_banner = Utils.findRequiredViewAsType(view, R.id.img_banner, "field 'img_banner'", ImageView.class);
        // The divider is looked up without a type check and stored as a plain View.
        holder.view_bottom_line = Utils.findRequiredView(view, R.id.view_bottom_line, "field 'view_bottom_line'");
    }

    public void unbind() {
    }
}
