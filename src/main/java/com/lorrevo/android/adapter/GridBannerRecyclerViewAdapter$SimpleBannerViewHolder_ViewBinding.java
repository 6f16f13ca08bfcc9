/*
 * Fills the three view fields of a grid banner row holder by finding each required view id in the
 * inflated row and casting it to its widget type. unbind clears nothing, so the holder keeps its
 * views afterwards.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class GridBannerRecyclerViewAdapter$SimpleBannerViewHolder_ViewBinding implements Unbinder {
   public GridBannerRecyclerViewAdapter$SimpleBannerViewHolder_ViewBinding(GridBannerRecyclerViewAdapter.SimpleBannerViewHolder holder, View view) {
      holder.ll_root_view = Utils.findRequiredViewAsType(view, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
      holder.img_banner = Utils.findRequiredViewAsType(view, R.id.img_banner, "field 'img_banner'", ImageView.class);
      holder.ll_title = Utils.findRequiredViewAsType(view, R.id.ll_title, "field 'll_title'", LinearLayout.class);
   }

   @Override
   public void unbind() {
   }
}
