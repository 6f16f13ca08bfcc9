/*
 * Fills every view field of a product row holder from the row's inflated view, and is what
 * ButterKnife.bind in that holder's constructor runs, found by the holder's binary name plus
 * _ViewBinding. Each line finds one view by id under source and casts it to the field's type. A
 * missing id or a view of an unrelated type throws, so the row layout must hold all of these ids
 * with matching widget types. The adapter later reads these fields on every bind to show product
 * data and attach listeners.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.lorrevo.vn.android.R;

public class ProductHorizontalItemRecyclerViewAdapter$ProductItemViewWithSwipeHolder_ViewBinding implements Unbinder {


  /**
   * source is the row's root view; each quoted string only names the field in the exception
   * message when a lookup fails.
   */
  public ProductHorizontalItemRecyclerViewAdapter$ProductItemViewWithSwipeHolder_ViewBinding(ProductHorizontalItemRecyclerViewAdapter.ProductItemViewWithSwipeHolder target, View source) {
    // Must be a SwipeLayout, the same id the adapter returns from getSwipeLayoutResourceId for its
    // swipe manager.
    target.swipe_layout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeLayout.class);
    target.ll_root_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
    target.img_rank_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_rank_icon, "field 'img_rank_icon'", ImageView.class);
    target.img_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_view, "field 'img_view'", ImageView.class);
    target.tv_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_promotion_label = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_promotion_label, "field 'll_promotion_label'", LinearLayout.class);
    target.tv_out_of_stock = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_out_of_stock, "field 'tv_out_of_stock'", TextView.class);
    target.tv_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_original_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.rb_rating_star = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rb_rating_star, "field 'rb_rating_star'", RatingBar.class);
    target.tv_rate_number = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_rate_number, "field 'tv_rate_number'", TextView.class);
    target.img_add_to_wish_list = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_add_to_wish_list, "field 'img_add_to_wish_list'", ImageView.class);
    target.img_add_to_bag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_add_to_bag, "field 'img_add_to_bag'", ImageView.class);
    target.img_notify_me = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_notify_me, "field 'img_notify_me'", ImageView.class);
    // Bound as a LinearLayout, so the view with this id must be a LinearLayout or a subclass of
    // it.
    target.btnDelete = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", LinearLayout.class);
    target.img_checkbox = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_checkbox, "field 'img_checkbox'", ImageView.class);
    target.tv_rank_text = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_rank_text, "field 'tv_rank_text'", TextView.class);
    target.img_label_1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_label_1, "field 'img_label_1'", ImageView.class);
    target.img_label_2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_label_2, "field 'img_label_2'", ImageView.class);
    target.img_label_3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_label_3, "field 'img_label_3'", ImageView.class);
    // The overlay that the adapter's event handlers show and hide on the row whose add or
    // notify-me button was tapped last.
    target.rl_add_disable = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_add_disable, "field 'rl_add_disable'", RelativeLayout.class);
  }

  /**
   * Does nothing, so the holder keeps every bound view reference after unbind.
   */
  @Override
  public void unbind() {

  }
}
