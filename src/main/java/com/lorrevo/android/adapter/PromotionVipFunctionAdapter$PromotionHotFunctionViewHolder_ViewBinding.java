/*
 * Binds the VIP function holder's root layout, banner image, title view and button to their ids in
 * an inflated row. Each field uses a required, type-checked lookup, so the layout must provide all
 * four ids with the expected widget classes. Otherwise binding fails with an error naming the
 * missing or mismatched field.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

public class PromotionVipFunctionAdapter$PromotionHotFunctionViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public PromotionVipFunctionAdapter$PromotionHotFunctionViewHolder_ViewBinding(PromotionVipFunctionAdapter.PromotionHotFunctionViewHolder target,
      View source) {
    target.ll_root_view = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
    target.img_main_banner = Utils.findRequiredViewAsType(source, R.id.img_main_banner, "field 'img_main_banner'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", GeneralTitleView.class);
    target.btn_title = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btn_title'", GeneralButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The bound holder is not kept here, so there is nothing to release.
  }
}
