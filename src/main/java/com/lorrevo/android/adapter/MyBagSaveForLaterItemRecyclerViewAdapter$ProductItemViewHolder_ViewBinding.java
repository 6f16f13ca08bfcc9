/*
 * Connects each view field of a ProductItemViewHolder to its view inside one inflated row, and
 * clears those fields again when asked. The constructor searches the row for each id in turn and
 * stores the typed view in the matching holder field, so the row layout must hold every id listed
 * here with the expected widget type. The only state is the stored target, which unbind uses to
 * allow one clearing pass and to reject a second one. The constructor's lookups and the clearing
 * list in unbind must cover the same fields, so a new view field needs a line in both places.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.lorrevo.vn.android.R;

public class MyBagSaveForLaterItemRecyclerViewAdapter$ProductItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled by the constructor; set to null by unbind, and that null is
   * what marks the binding as already cleared.
   */
  private MyBagSaveForLaterItemRecyclerViewAdapter.ProductItemViewHolder target;

  /**
   * source is the row's root view, and each id is searched for beneath it; findRequiredViewAsType
   * fails when a view is absent or of another type, and the quoted text names the field in that
   * failure's message.
   */
  public MyBagSaveForLaterItemRecyclerViewAdapter$ProductItemViewHolder_ViewBinding(
      MyBagSaveForLaterItemRecyclerViewAdapter.ProductItemViewHolder target, View source) {
    this.target = target;
    // Each lookup assigns one field on its own, so the order of these statements carries no
    // dependency between them.
    target.swipe_layout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeLayout.class);
    target.ll_root_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", RelativeLayout.class);
    target.img_select_btn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_select_btn, "field 'img_select_btn'", ImageView.class);
    target.img_rank_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_rank_icon, "field 'img_rank_icon'", ImageView.class);
    target.img_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_view, "field 'img_view'", ImageView.class);
    target.rlSupplierDelivery = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rlSupplierDelivery, "field 'rlSupplierDelivery'", RelativeLayout.class);
    target.tv_product_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_brand_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
    target.llIcons = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llIcons, "field 'llIcons'", LinearLayout.class);
    target.imgHomeDelivery = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgHomeDelivery, "field 'imgHomeDelivery'", ImageView.class);
    target.imgLorrevoIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgLorrevoIcon, "field 'imgLorrevoIcon'", ImageView.class);
    target.tv_promotion_tag_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_promotion_tag_title, "field 'tv_promotion_tag_title'", TextView.class);
    target.tv_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_original_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.btnMoveToCart = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnMoveToCart, "field 'btnMoveToCart'", RelativeLayout.class);
    target.btnAddWishList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnAddWishList, "field 'btnAddWishList'", RelativeLayout.class);
    target.img_add_to_wish_list = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_add_to_wish_list, "field 'img_add_to_wish_list'", ImageView.class);
    target.btnDelete = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", RelativeLayout.class);
    target.llPromotionAddView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llPromotionAddView, "field 'llPromotionAddView'", LinearLayout.class);
    target.llMismatchPromotion = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llMismatchPromotion, "field 'llMismatchPromotion'", LinearLayout.class);
    target.llMismatchPromotionAddView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llMismatchPromotionAddView, "field 'llMismatchPromotionAddView'", LinearLayout.class);
    target.txtQuantity = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtQuantity, "field 'txtQuantity'", TextView.class);
    target.tvTotal = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.imgExpandArrow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgExpandArrow, "field 'imgExpandArrow'", ImageView.class);
    // Here the field name differs from the layout id, so the message text names the field while
    // the lookup uses the id.
    target.tvAddToWishList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_add_to_wish_list, "field 'tvAddToWishList'", TextView.class);
    target.img_label_1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_label_1, "field 'img_label_1'", ImageView.class);
    target.img_label_2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_label_2, "field 'img_label_2'", ImageView.class);
    target.img_label_3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_label_3, "field 'img_label_3'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so that this.target can be cleared before the fields
    // are nulled, while the holder is still reachable.
    MyBagSaveForLaterItemRecyclerViewAdapter.ProductItemViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding may be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled so that the holder no longer keeps references
    // to the row's views.
    target.swipe_layout = null;
    target.ll_root_view = null;
    target.img_select_btn = null;
    target.img_rank_icon = null;
    target.img_view = null;
    target.rlSupplierDelivery = null;
    target.tv_product_name = null;
    target.tv_brand_name = null;
    target.llIcons = null;
    target.imgHomeDelivery = null;
    target.imgLorrevoIcon = null;
    target.tv_promotion_tag_title = null;
    target.tv_price = null;
    target.tv_original_price = null;
    target.btnMoveToCart = null;
    target.btnAddWishList = null;
    target.img_add_to_wish_list = null;
    target.btnDelete = null;
    target.llPromotionAddView = null;
    target.llMismatchPromotion = null;
    target.llMismatchPromotionAddView = null;
    target.txtQuantity = null;
    target.tvTotal = null;
    target.imgExpandArrow = null;
    target.tvAddToWishList = null;
    target.img_label_1 = null;
    target.img_label_2 = null;
    target.img_label_3 = null;
  }

}
