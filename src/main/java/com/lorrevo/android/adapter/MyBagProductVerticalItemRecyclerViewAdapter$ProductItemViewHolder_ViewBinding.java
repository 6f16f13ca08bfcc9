/*
 * Looks up every view of one bag row by resource id and stores it in the matching
 * ProductItemViewHolder field, then clears those fields again on unbind. ButterKnife.bind in the
 * holder's constructor creates this object, so every field is filled before the adapter's
 * onBindViewHolder first reads it. Each lookup searches under the row root that was handed in and
 * throws if an id is absent or has the wrong type, so the row layout and the holder's field types
 * must stay in step. unbind is single-use: it drops the holder and then nulls every field it set.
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

/**
 * Implements Unbinder so whoever keeps the object returned by ButterKnife.bind can release the
 * holder's view references later; this class keeps only the holder, and the holder keeps the
 * views.
 */
public class MyBagProductVerticalItemRecyclerViewAdapter$ProductItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private MyBagProductVerticalItemRecyclerViewAdapter.ProductItemViewHolder target;

    /**
     * view is the row root given to ButterKnife.bind; every id below must exist somewhere under it
     * with the stated class, or the lookup throws an exception whose message quotes the field
     * description string.
     */
    public MyBagProductVerticalItemRecyclerViewAdapter$ProductItemViewHolder_ViewBinding(MyBagProductVerticalItemRecyclerViewAdapter.ProductItemViewHolder holder, View view) {
        this.target = holder;
        // The quoted string is used only in the failure message, to name the field that could not
        // be bound.
        holder.swipe_layout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.swipe_layout, "field 'swipe_layout'", SwipeLayout.class);
        holder.ll_root_view = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ll_root_view, "field 'll_root_view'", RelativeLayout.class);
        holder.img_select_btn = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_select_btn, "field 'img_select_btn'", ImageView.class);
        holder.img_rank_icon = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_rank_icon, "field 'img_rank_icon'", ImageView.class);
        holder.img_view = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_view, "field 'img_view'", ImageView.class);
        holder.rlSupplierDelivery = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rlSupplierDelivery, "field 'rlSupplierDelivery'", RelativeLayout.class);
        holder.tv_brand_name = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
        holder.tv_product_name = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        holder.llIcons = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.llIcons, "field 'llIcons'", LinearLayout.class);
        holder.tv_promotion_label = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_promotion_label, "field 'tv_promotion_label'", TextView.class);
        holder.tv_price = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        holder.tv_original_price = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
        holder.imgHomeDelivery = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.imgHomeDelivery, "field 'imgHomeDelivery'", ImageView.class);
        holder.imgLorrevoIcon = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.imgLorrevoIcon, "field 'imgLorrevoIcon'", ImageView.class);
        holder.btnSaveForLater = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btnSaveForLater, "field 'btnSaveForLater'", LinearLayout.class);
        holder.btnAddWishList = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btnAddWishList, "field 'btnAddWishList'", LinearLayout.class);
        holder.btnDelete = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btnDelete, "field 'btnDelete'", LinearLayout.class);
        holder.tvPromotionTitle = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tvPromotionTitle, "field 'tvPromotionTitle'", TextView.class);
        holder.llPromotionAddView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.llPromotionAddView, "field 'llPromotionAddView'", LinearLayout.class);
        holder.llMismatchPromotion = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.llMismatchPromotion, "field 'llMismatchPromotion'", LinearLayout.class);
        holder.llMismatchPromotionAddView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.llMismatchPromotionAddView, "field 'llMismatchPromotionAddView'", LinearLayout.class);
        holder.txtQuantity = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txtQuantity, "field 'txtQuantity'", TextView.class);
        holder.tvTotal = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        holder.imgExpandArrow = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.imgExpandArrow, "field 'imgExpandArrow'", ImageView.class);
        holder.tv_title_indicate = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_title_indicate, "field 'tv_title_indicate'", TextView.class);
        holder.llMismatchPromotionAddView2 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.llMismatchPromotionAddView2, "field 'llMismatchPromotionAddView2'", LinearLayout.class);
        // separateLine and bottom_view_line are plain View fields, so they are looked up without a
        // type check; the adapter only changes their visibility.
        holder.separateLine = butterknife.internal.Utils.findRequiredView(view, R.id.separateLine, "field 'separateLine'");
        holder.bottom_view_line = butterknife.internal.Utils.findRequiredView(view, R.id.bottom_view_line, "field 'bottom_view_line'");
        holder.img_label_1 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_label_1, "field 'img_label_1'", ImageView.class);
        holder.img_label_2 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_label_2, "field 'img_label_2'", ImageView.class);
        holder.img_label_3 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_label_3, "field 'img_label_3'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first so the field can be cleared before the holder's fields are
        // nulled.
        MyBagProductVerticalItemRecyclerViewAdapter.ProductItemViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each reference lets the row's views be collected while the holder object itself
        // may still be referenced; any code touching these fields after unbind would get null.
        target.swipe_layout = null;
        target.ll_root_view = null;
        target.img_select_btn = null;
        target.img_rank_icon = null;
        target.img_view = null;
        target.rlSupplierDelivery = null;
        target.tv_brand_name = null;
        target.tv_product_name = null;
        target.llIcons = null;
        target.tv_promotion_label = null;
        target.tv_price = null;
        target.tv_original_price = null;
        target.imgHomeDelivery = null;
        target.imgLorrevoIcon = null;
        target.btnSaveForLater = null;
        target.btnAddWishList = null;
        target.btnDelete = null;
        target.tvPromotionTitle = null;
        target.llPromotionAddView = null;
        target.llMismatchPromotion = null;
        target.llMismatchPromotionAddView = null;
        target.txtQuantity = null;
        target.tvTotal = null;
        target.imgExpandArrow = null;
        target.tv_title_indicate = null;
        target.llMismatchPromotionAddView2 = null;
        target.separateLine = null;
        target.bottom_view_line = null;
        target.img_label_1 = null;
        target.img_label_2 = null;
        target.img_label_3 = null;
    }
}
