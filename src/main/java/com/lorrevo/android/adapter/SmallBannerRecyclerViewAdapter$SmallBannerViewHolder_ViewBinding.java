/*
 * Fills a SmallBannerViewHolder's four fields, the ll_root_view and root_view layouts, the banner
 * image and the description text, by looking up their ids in the row view; findRequiredViewAsType
 * throws when an id is missing or the view has another class, and unbind clears nothing.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class SmallBannerRecyclerViewAdapter$SmallBannerViewHolder_ViewBinding implements Unbinder {
  public SmallBannerRecyclerViewAdapter$SmallBannerViewHolder_ViewBinding(
      SmallBannerRecyclerViewAdapter.SmallBannerViewHolder target, View source) {
    target.ll_root_view = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", LinearLayout.class);
    target.img_small_banner = Utils.findRequiredViewAsType(source, R.id.img_small_banner, "field 'img_small_banner'", ImageView.class);
    target.tv_banner_desc = Utils.findRequiredViewAsType(source, R.id.tv_banner_desc, "field 'tv_banner_desc'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
