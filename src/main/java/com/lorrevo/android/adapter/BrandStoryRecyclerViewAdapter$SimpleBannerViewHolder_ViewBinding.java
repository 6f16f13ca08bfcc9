/*
 * Fills the three view fields of a SimpleBannerViewHolder from its inflated row: the banner image
 * and two linear layouts, each of which the adapter gives its own click listener.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class BrandStoryRecyclerViewAdapter$SimpleBannerViewHolder_ViewBinding implements Unbinder {
  public BrandStoryRecyclerViewAdapter$SimpleBannerViewHolder_ViewBinding(
      BrandStoryRecyclerViewAdapter.SimpleBannerViewHolder target, View source) {
    target.ll_root_view = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
    target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'", ImageView.class);
    // A missing or wrongly typed view for this id makes holder creation throw, naming the field.
    target.ll_title=Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // no reference to the target is kept, so there is nothing to clear
  }
}
