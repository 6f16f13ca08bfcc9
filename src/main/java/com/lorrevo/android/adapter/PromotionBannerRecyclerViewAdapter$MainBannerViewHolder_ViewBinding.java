/*
 * Binds the banner holder's root layout and image by looking up each id in the inflated item and
 * checking it against the expected widget type. A missing id or a different widget class makes
 * binding fail with an error that names the field.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class PromotionBannerRecyclerViewAdapter$MainBannerViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public PromotionBannerRecyclerViewAdapter$MainBannerViewHolder_ViewBinding(PromotionBannerRecyclerViewAdapter.MainBannerViewHolder target,
      View source) {
    target.ll_root_view = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
    target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The bound holder is not kept here, so there is nothing to release.
  }
}
