/*
 * Fills a SimpleBannerViewHolder's root layout and banner image fields by looking up their ids in
 * the row view; findRequiredViewAsType throws when an id is missing or the view has another class,
 * and unbind clears nothing.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class SimpleBannerRecyclerViewAdapter$SimpleBannerViewHolder_ViewBinding implements Unbinder {
  public SimpleBannerRecyclerViewAdapter$SimpleBannerViewHolder_ViewBinding(
      SimpleBannerRecyclerViewAdapter.SimpleBannerViewHolder target, View source) {
    target.ll_root_view = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
    target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
