/*
 * Fills all thirteen @BindView fields of a ProductItemViewHolder by looking up each id in the
 * given row view and casting it to that field's type. Every lookup goes through
 * findRequiredViewAsType, which throws when the id is absent or the view has another class, so the
 * row layout must contain all thirteen ids. unbind clears nothing, so the fields keep their views.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class RedemptionProductVerticalItemRecyclerViewAdapter$ProductItemViewHolder_ViewBinding
    implements Unbinder {
  /**
   * Runs from ButterKnife.bind in the holder's constructor; source is the row root, and each
   * failure message names the field being filled.
   */
  public RedemptionProductVerticalItemRecyclerViewAdapter$ProductItemViewHolder_ViewBinding(
      RedemptionProductVerticalItemRecyclerViewAdapter.ProductItemViewHolder target, View source) {
    target.ll_root_view = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
    target.img_view = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'img_view'", ImageView.class);
    target.tv_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.ll_promotion_label = Utils.findRequiredViewAsType(source, R.id.ll_promotion_label, "field 'll_promotion_label'", LinearLayout.class);
    target.img_label_1 = Utils.findRequiredViewAsType(source, R.id.img_label_1, "field 'img_label_1'", ImageView.class);
    target.img_label_2 = Utils.findRequiredViewAsType(source, R.id.img_label_2, "field 'img_label_2'", ImageView.class);
    // The RatingBar type is checked like the others, so a view of another class with this id fails
    // the lookup.
    target.rb_rating_star = Utils.findRequiredViewAsType(source, R.id.rb_rating_star, "field 'rb_rating_star'", RatingBar.class);
    target.tv_rate_number = Utils.findRequiredViewAsType(source, R.id.tv_rate_number, "field 'tv_rate_number'", TextView.class);
    target.img_add_to_wish_list = Utils.findRequiredViewAsType(source, R.id.img_add_to_wish_list, "field 'img_add_to_wish_list'", ImageView.class);
    target.img_add_to_bag = Utils.findRequiredViewAsType(source, R.id.img_add_to_bag, "field 'img_add_to_bag'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
