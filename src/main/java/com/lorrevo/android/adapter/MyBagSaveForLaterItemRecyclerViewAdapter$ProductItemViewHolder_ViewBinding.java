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
   * Each call gets the row view, the view id, the field's description for messages, and the class
   * the field is declared as.
   */
  public MyBagSaveForLaterItemRecyclerViewAdapter$ProductItemViewHolder_ViewBinding(
      MyBagSaveForLaterItemRecyclerViewAdapter.ProductItemViewHolder target, View source) {
    target.swipe_layout = butterknife.b.c_2.c(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeLayout.class);
    target.ll_root_view = butterknife.b.c_2.c(source, R.id.ll_root_view, "field 'll_root_view'", RelativeLayout.class);
    target.img_select_btn = butterknife.b.c_2.c(source, R.id.img_select_btn, "field 'img_select_btn'", ImageView.class);
    target.img_rank_icon = butterknife.b.c_2.c(source, R.id.img_rank_icon, "field 'img_rank_icon'", ImageView.class);
    target.img_view = butterknife.b.c_2.c(source, R.id.img_view, "field 'img_view'", ImageView.class);
    target.rlSupplierDelivery = butterknife.b.c_2.c(source, R.id.rlSupplierDelivery, "field 'rlSupplierDelivery'", RelativeLayout.class);
    target.tv_product_name = butterknife.b.c_2.c(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_brand_name = butterknife.b.c_2.c(source, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
    target.llIcons = butterknife.b.c_2.c(source, R.id.llIcons, "field 'llIcons'", LinearLayout.class);
    target.imgHomeDelivery = butterknife.b.c_2.c(source, R.id.imgHomeDelivery, "field 'imgHomeDelivery'", ImageView.class);
    target.imgLorrevoIcon = butterknife.b.c_2.c(source, R.id.imgLorrevoIcon, "field 'imgLorrevoIcon'", ImageView.class);
    target.tv_promotion_tag_title = butterknife.b.c_2.c(source, R.id.tv_promotion_tag_title, "field 'tv_promotion_tag_title'", TextView.class);
    target.tv_price = butterknife.b.c_2.c(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_original_price = butterknife.b.c_2.c(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.btnMoveToCart = butterknife.b.c_2.c(source, R.id.btnMoveToCart, "field 'btnMoveToCart'", RelativeLayout.class);
    target.btnAddWishList = butterknife.b.c_2.c(source, R.id.btnAddWishList, "field 'btnAddWishList'", RelativeLayout.class);
    target.img_add_to_wish_list = butterknife.b.c_2.c(source, R.id.img_add_to_wish_list, "field 'img_add_to_wish_list'", ImageView.class);
    target.btnDelete = butterknife.b.c_2.c(source, R.id.btnDelete, "field 'btnDelete'", RelativeLayout.class);
    target.llPromotionAddView = butterknife.b.c_2.c(source, R.id.llPromotionAddView, "field 'llPromotionAddView'", LinearLayout.class);
    target.llMismatchPromotion = butterknife.b.c_2.c(source, R.id.llMismatchPromotion, "field 'llMismatchPromotion'", LinearLayout.class);
    target.llMismatchPromotionAddView = butterknife.b.c_2.c(source, R.id.llMismatchPromotionAddView, "field 'llMismatchPromotionAddView'", LinearLayout.class);
    target.txtQuantity = butterknife.b.c_2.c(source, R.id.txtQuantity, "field 'txtQuantity'", TextView.class);
    target.tvTotal = butterknife.b.c_2.c(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.imgExpandArrow = butterknife.b.c_2.c(source, R.id.imgExpandArrow, "field 'imgExpandArrow'", ImageView.class);
    // The field name tvAddToWishList differs from its id, tv_add_to_wish_list. Both must stay in
    // step with the layout.
    target.tvAddToWishList = butterknife.b.c_2.c(source, R.id.tv_add_to_wish_list, "field 'tvAddToWishList'", TextView.class);
    target.img_label_1 = butterknife.b.c_2.c(source, R.id.img_label_1, "field 'img_label_1'", ImageView.class);
    target.img_label_2 = butterknife.b.c_2.c(source, R.id.img_label_2, "field 'img_label_2'", ImageView.class);
    target.img_label_3 = butterknife.b.c_2.c(source, R.id.img_label_3, "field 'img_label_3'", ImageView.class);
  }
}
