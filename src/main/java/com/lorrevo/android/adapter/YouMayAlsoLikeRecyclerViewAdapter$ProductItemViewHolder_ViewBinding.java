/*
 * Looks up the fourteen views of a product row by id and stores them in a ProductItemViewHolder's
 * fields, and unbind drops those references again. Every lookup goes through butterknife's
 * findRequiredViewAsType, so each id must exist in the inflated row with the stated widget type.
 * This applies to both row layouts the adapter can inflate.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorrevo.vn.android.R;

public class YouMayAlsoLikeRecyclerViewAdapter$ProductItemViewHolder_ViewBinding implements Unbinder {
  private YouMayAlsoLikeRecyclerViewAdapter.ProductItemViewHolder target;

  /**
   * Runs each lookup against the given root view in turn. The string argument only names the field
   * in the error raised when a view is missing or has the wrong class. After the constructor
   * returns, every bound field on target is non-null.
   */
  public YouMayAlsoLikeRecyclerViewAdapter$ProductItemViewHolder_ViewBinding(
      YouMayAlsoLikeRecyclerViewAdapter.ProductItemViewHolder target, View source) {
    this.target = target;
    target.ll_root_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
    target.img_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_view, "field 'img_view'", ImageView.class);
    target.tv_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_promotion_label = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_promotion_label, "field 'll_promotion_label'", LinearLayout.class);
    target.tv_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_original_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.rb_rating_star = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rb_rating_star, "field 'rb_rating_star'", RatingBar.class);
    target.tv_rate_number = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_rate_number, "field 'tv_rate_number'", TextView.class);
    target.img_add_to_wish_list = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_add_to_wish_list, "field 'img_add_to_wish_list'", ImageView.class);
    target.img_add_to_bag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_add_to_bag, "field 'img_add_to_bag'", ImageView.class);
    target.img_notify_me = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_notify_me, "field 'img_notify_me'", ImageView.class);
    target.img_label_1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_label_1, "field 'img_label_1'", ImageView.class);
    target.img_label_2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_label_2, "field 'img_label_2'", ImageView.class);
    target.rl_add_disable = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_add_disable, "field 'rl_add_disable'", RelativeLayout.class);
  }

  /**
   * One-shot teardown: target is cleared before the fields so a repeated call hits the
   * IllegalStateException rather than running twice. Afterwards every field this class bound on
   * the holder is null again.
   */
  @Override
  public void unbind() {
    YouMayAlsoLikeRecyclerViewAdapter.ProductItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root_view = null;
    target.img_view = null;
    target.tv_title = null;
    target.ll_promotion_label = null;
    target.tv_price = null;
    target.tv_original_price = null;
    target.rb_rating_star = null;
    target.tv_rate_number = null;
    target.img_add_to_wish_list = null;
    target.img_add_to_bag = null;
    target.img_notify_me = null;
    target.img_label_1 = null;
    target.img_label_2 = null;
    target.rl_add_disable = null;
  }

}
