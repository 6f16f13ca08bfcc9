/*
 * Looks up the four views a SmallBannerViewHolder needs in its inflated item layout and stores
 * them on the holder's fields, so binding can fill them without searching the view tree again.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class BlogBannerRecyclerViewAdapter$SmallBannerViewHolder_ViewBinding implements Unbinder {
  public BlogBannerRecyclerViewAdapter$SmallBannerViewHolder_ViewBinding(
      BlogBannerRecyclerViewAdapter.SmallBannerViewHolder target, View source) {
    // Each lookup throws, naming the field, if the id is missing from the layout or the view there
    // is of another type, so a layout change that drops or retypes one of these ids fails when the
    // holder is created.
    target.ll_root_view = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
    target.img_small_banner = Utils.findRequiredViewAsType(source, R.id.img_small_banner, "field 'img_small_banner'", ImageView.class);
    target.tv_blog_title = Utils.findRequiredViewAsType(source, R.id.tv_blog_title, "field 'tv_blog_title'", TextView.class);
    target.tv_blog_desc = Utils.findRequiredViewAsType(source, R.id.tv_blog_desc, "field 'tv_blog_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    // no reference to the target is kept, so there is nothing to clear
  }
}
