package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.lorrevo.vn.android.R;

/**
 * Fills the holder's fields by view id from the item view. Each string names the field it fills,
 * so keep it in step when a field is renamed.
 */
public class MyBagProductVerticalItemRecyclerViewAdapter$ProductItemViewHolder_ViewBinding implements Unbinder {
    /**
     * It writes the holder's fields directly, so they must keep at least package access, and this
     * class must stay in the holder's package.
     */
    public MyBagProductVerticalItemRecyclerViewAdapter$ProductItemViewHolder_ViewBinding(MyBagProductVerticalItemRecyclerViewAdapter.ProductItemViewHolder holder, View view) {
        holder.swipe_layout = butterknife.b.c_2.c(view, R.id.swipe_layout, "field 'swipe_layout'", SwipeLayout.class);
        holder.ll_root_view = butterknife.b.c_2.c(view, R.id.ll_root_view, "field 'll_root_view'", RelativeLayout.class);
        holder.img_select_btn = butterknife.b.c_2.c(view, R.id.img_select_btn, "field 'img_select_btn'", ImageView.class);
        holder.img_rank_icon = butterknife.b.c_2.c(view, R.id.img_rank_icon, "field 'img_rank_icon'", ImageView.class);
        holder.img_view = butterknife.b.c_2.c(view, R.id.img_view, "field 'img_view'", ImageView.class);
        holder.rlSupplierDelivery = butterknife.b.c_2.c(view, R.id.rlSupplierDelivery, "field 'rlSupplierDelivery'", RelativeLayout.class);
        holder.tv_brand_name = butterknife.b.c_2.c(view, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
        holder.tv_product_name = butterknife.b.c_2.c(view, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        holder.llIcons = butterknife.b.c_2.c(view, R.id.llIcons, "field 'llIcons'", LinearLayout.class);
        holder.tv_promotion_label = butterknife.b.c_2.c(view, R.id.tv_promotion_label, "field 'tv_promotion_label'", TextView.class);
        holder.tv_price = butterknife.b.c_2.c(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        holder.tv_original_price = butterknife.b.c_2.c(view, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
        holder.imgHomeDelivery = butterknife.b.c_2.c(view, R.id.imgHomeDelivery, "field 'imgHomeDelivery'", ImageView.class);
        holder.imgLorrevoIcon = butterknife.b.c_2.c(view, R.id.imgLorrevoIcon, "field 'imgLorrevoIcon'", ImageView.class);
        holder.btnSaveForLater = butterknife.b.c_2.c(view, R.id.btnSaveForLater, "field 'btnSaveForLater'", LinearLayout.class);
        holder.btnAddWishList = butterknife.b.c_2.c(view, R.id.btnAddWishList, "field 'btnAddWishList'", LinearLayout.class);
        holder.btnDelete = butterknife.b.c_2.c(view, R.id.btnDelete, "field 'btnDelete'", LinearLayout.class);
        holder.tvPromotionTitle = butterknife.b.c_2.c(view, R.id.tvPromotionTitle, "field 'tvPromotionTitle'", TextView.class);
        holder.llPromotionAddView = butterknife.b.c_2.c(view, R.id.llPromotionAddView, "field 'llPromotionAddView'", LinearLayout.class);
        holder.llMismatchPromotion = butterknife.b.c_2.c(view, R.id.llMismatchPromotion, "field 'llMismatchPromotion'", LinearLayout.class);
        holder.llMismatchPromotionAddView = butterknife.b.c_2.c(view, R.id.llMismatchPromotionAddView, "field 'llMismatchPromotionAddView'", LinearLayout.class);
        holder.txtQuantity = butterknife.b.c_2.c(view, R.id.txtQuantity, "field 'txtQuantity'", TextView.class);
        holder.tvTotal = butterknife.b.c_2.c(view, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        holder.imgExpandArrow = butterknife.b.c_2.c(view, R.id.imgExpandArrow, "field 'imgExpandArrow'", ImageView.class);
        holder.tv_title_indicate = butterknife.b.c_2.c(view, R.id.tv_title_indicate, "field 'tv_title_indicate'", TextView.class);
        holder.llMismatchPromotionAddView2 = butterknife.b.c_2.c(view, R.id.llMismatchPromotionAddView2, "field 'llMismatchPromotionAddView2'", LinearLayout.class);
        // separateLine and bottom_view_line are declared as plain View in the holder. Unlike the
        // lines around them, these calls pass no target class.
        holder.separateLine = butterknife.b.c_2.a(view, R.id.separateLine, "field 'separateLine'");
        holder.bottom_view_line = butterknife.b.c_2.a(view, R.id.bottom_view_line, "field 'bottom_view_line'");
        holder.img_label_1 = butterknife.b.c_2.c(view, R.id.img_label_1, "field 'img_label_1'", ImageView.class);
        holder.img_label_2 = butterknife.b.c_2.c(view, R.id.img_label_2, "field 'img_label_2'", ImageView.class);
        holder.img_label_3 = butterknife.b.c_2.c(view, R.id.img_label_3, "field 'img_label_3'", ImageView.class);
    }
}
