/*
 * Binds the offer title holder's heading text and the linear container that receives the
 * per-promotion entries. Each required id is found in the inflated row and its type is checked, so
 * a mismatched layout fails when binding runs.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class PromotionOfferRecyclerViewAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public PromotionOfferRecyclerViewAdapter$TitleViewHolder_ViewBinding(PromotionOfferRecyclerViewAdapter.TitleViewHolder target,
      View source) {
    target.tv_promotion_offer_title = Utils.findRequiredViewAsType(source, R.id.tv_promotion_offer_title, "field 'tv_promotion_offer_title'", TextView.class);
    target.ll_promotion_item = Utils.findRequiredViewAsType(source, R.id.ll_promotion_item, "field 'll_promotion_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The bound holder is not kept here, so there is nothing to release.
  }
}
