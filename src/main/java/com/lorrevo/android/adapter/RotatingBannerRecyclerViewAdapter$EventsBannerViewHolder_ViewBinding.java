/*
 * Fills a rotating-banner holder's root layout, banner image and title text fields by looking up
 * their ids in the row view; findRequiredViewAsType throws when an id is missing or the view has
 * another class, and unbind clears nothing.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class RotatingBannerRecyclerViewAdapter$EventsBannerViewHolder_ViewBinding implements Unbinder {
  public RotatingBannerRecyclerViewAdapter$EventsBannerViewHolder_ViewBinding(
      RotatingBannerRecyclerViewAdapter.EventsBannerViewHolder target, View source) {
    target.ll_root_view = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
    target.img_event_banner = Utils.findRequiredViewAsType(source, R.id.img_event_banner, "field 'img_event_banner'", ImageView.class);
    target.tv_event_title = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
