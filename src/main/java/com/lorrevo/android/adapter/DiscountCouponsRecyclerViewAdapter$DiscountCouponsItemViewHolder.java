package com.lorrevo.android.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds the views of one discount coupon row. The matching _ViewBinding constructor assigns each
 * field, so a renamed field must be renamed there too.
 */
class DiscountCouponsRecyclerViewAdapter$DiscountCouponsItemViewHolder extends RecyclerView.ViewHolder {

    @BindView
    ImageView iv_add_wish_list;

    @BindView
    ImageView iv_countdown;

    @BindView
    ImageView iv_discount_coupons;

    @BindView
    ImageView iv_discount_offer;

    @BindView
    ImageView iv_share_btn;

    @BindView
    ImageView iv_watson_only;

    @BindView
    LinearLayout ll_Redeem;

    @BindView
    LinearLayout ly_whole_item;

    @BindView
    TextView tvTitle;

    @BindView
    TextView tv_coupons_name;

    @BindView
    TextView tv_discount_coupons_title;

    @BindView
    TextView tv_discount_coupons_valid_date;

    @BindView
    TextView tv_redeem_time;

    protected DiscountCouponsRecyclerViewAdapter$DiscountCouponsItemViewHolder() {
        super(null);
    }
}
