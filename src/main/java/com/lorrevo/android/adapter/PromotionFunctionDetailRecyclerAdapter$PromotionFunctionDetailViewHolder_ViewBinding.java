/*
 * Fills the promotion function detail holder's banner image, title text and button from an
 * inflated row by finding each required id and checking its type. An absent id or a wrong widget
 * type stops binding with an error naming the field, so the layout and these three fields must
 * change together.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class PromotionFunctionDetailRecyclerAdapter$PromotionFunctionDetailViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public PromotionFunctionDetailRecyclerAdapter$PromotionFunctionDetailViewHolder_ViewBinding(PromotionFunctionDetailRecyclerAdapter$PromotionFunctionDetailViewHolder target,
      View source) {
    target.img_main_banner = Utils.findRequiredViewAsType(source, R.id.img_main_banner, "field 'img_main_banner'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.btn_title = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btn_title'", GeneralButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The bound holder is not kept here, so there is nothing to release.
  }
}
