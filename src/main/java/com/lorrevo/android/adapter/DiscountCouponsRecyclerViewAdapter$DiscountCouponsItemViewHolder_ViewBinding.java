/*
 * Fills and later clears the view fields of one discount-coupon row holder. For each of thirteen
 * fields, the constructor looks up a view by id inside the given row view, checks its class and
 * stores it on the holder, and it keeps the holder as its target. unbind releases the target and
 * sets every field back to null so the views can be released. The constructor must run before
 * unbind, and unbind succeeds only once.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class DiscountCouponsRecyclerViewAdapter$DiscountCouponsItemViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder whose fields this object set; it becomes null once unbind has run, which is how a
     * second unbind is detected.
     */
    private DiscountCouponsRecyclerViewAdapter$DiscountCouponsItemViewHolder target;

    public DiscountCouponsRecyclerViewAdapter$DiscountCouponsItemViewHolder_ViewBinding(DiscountCouponsRecyclerViewAdapter$DiscountCouponsItemViewHolder holder, View view) {
        this.target = holder;
        // findRequiredViewAsType throws IllegalStateException when the id is absent from the row
        // or the view is not of the given class, and the quoted field name goes into that message
        // to show which binding failed. Lookup order has no effect, since each field is set on its
        // own.
        holder.iv_discount_offer = Utils.findRequiredViewAsType(view, R.id.iv_discount_offer, "field \'iv_discount_offer\'", ImageView.class);
        holder.iv_watson_only = Utils.findRequiredViewAsType(view, R.id.iv_watson_only, "field \'iv_watson_only\'", ImageView.class);
        holder.iv_add_wish_list = Utils.findRequiredViewAsType(view, R.id.iv_add_wish_list, "field \'iv_add_wish_list\'", ImageView.class);
        holder.iv_discount_coupons = Utils.findRequiredViewAsType(view, R.id.iv_discount_coupons, "field \'iv_discount_coupons\'", ImageView.class);
        holder.tv_coupons_name = Utils.findRequiredViewAsType(view, R.id.tv_coupons_name, "field \'tv_coupons_name\'", TextView.class);
        holder.tv_discount_coupons_title = Utils.findRequiredViewAsType(view, R.id.tv_discount_coupons_title, "field \'tv_discount_coupons_title\'", TextView.class);
        holder.tv_discount_coupons_valid_date = Utils.findRequiredViewAsType(view, R.id.tv_discount_coupons_valid_date, "field \'tv_discount_coupons_valid_date\'", TextView.class);
        holder.ll_Redeem = Utils.findRequiredViewAsType(view, R.id.ll_Redeem, "field \'ll_Redeem\'", LinearLayout.class);
        holder.iv_share_btn = Utils.findRequiredViewAsType(view, R.id.iv_share_btn, "field \'iv_share_btn\'", ImageView.class);
        holder.ly_whole_item = Utils.findRequiredViewAsType(view, R.id.ly_whole_item, "field \'ly_whole_item\'", LinearLayout.class);
        holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field \'tvTitle\'", TextView.class);
        holder.iv_countdown = Utils.findRequiredViewAsType(view, R.id.iv_countdown, "field \'iv_countdown\'", ImageView.class);
        holder.tv_redeem_time = Utils.findRequiredViewAsType(view, R.id.tv_redeem_time, "field \'tv_redeem_time\'", TextView.class);
    }

    @Override
    public void unbind() {
        DiscountCouponsRecyclerViewAdapter$DiscountCouponsItemViewHolder target = this.target;
        // Copying the target to a local and clearing this.target before nulling the fields makes a
        // repeated call fail here instead of touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_discount_offer = null;
        target.iv_watson_only = null;
        target.iv_add_wish_list = null;
        target.iv_discount_coupons = null;
        target.tv_coupons_name = null;
        target.tv_discount_coupons_title = null;
        target.tv_discount_coupons_valid_date = null;
        target.ll_Redeem = null;
        target.iv_share_btn = null;
        target.ly_whole_item = null;
        target.tvTitle = null;
        target.iv_countdown = null;
        target.tv_redeem_time = null;
    }
}
