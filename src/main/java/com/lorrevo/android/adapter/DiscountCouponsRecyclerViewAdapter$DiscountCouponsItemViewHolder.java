/*
 * Holds the views of one discount-coupon row in a RecyclerView, with each field tagged by the view
 * id it must be found under. The constructor passes the row view up to RecyclerView.ViewHolder and
 * then lets ButterKnife fill every tagged field, so the fields are null until that call returns.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lorrevo.vn.android.R;

class DiscountCouponsRecyclerViewAdapter$DiscountCouponsItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fields stay package-private because the binding class in this package assigns them directly,
     * and private access would prevent that.
     */
    @BindView(R.id.iv_add_wish_list)
    ImageView iv_add_wish_list;

    @BindView(R.id.iv_countdown)
    ImageView iv_countdown;

    @BindView(R.id.iv_discount_coupons)
    ImageView iv_discount_coupons;

    @BindView(R.id.iv_discount_offer)
    ImageView iv_discount_offer;

    @BindView(R.id.iv_share_btn)
    ImageView iv_share_btn;

    @BindView(R.id.iv_watson_only)
    ImageView iv_watson_only;

    @BindView(R.id.ll_Redeem)
    LinearLayout ll_Redeem;

    @BindView(R.id.ly_whole_item)
    LinearLayout ly_whole_item;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tv_coupons_name)
    TextView tv_coupons_name;

    @BindView(R.id.tv_discount_coupons_title)
    TextView tv_discount_coupons_title;

    @BindView(R.id.tv_discount_coupons_valid_date)
    TextView tv_discount_coupons_valid_date;

    @BindView(R.id.tv_redeem_time)
    TextView tv_redeem_time;

    protected DiscountCouponsRecyclerViewAdapter$DiscountCouponsItemViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind finds the companion _ViewBinding class by this class's name, and that
        // class sets all thirteen fields or throws if a view id is absent from itemView.
        ButterKnife.bind(this, itemView);
    }
}
