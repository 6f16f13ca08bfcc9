/*
 * Binds and unbinds the seven views of a used-or-overdue coupon row holder. The constructor looks
 * up each view by id in the row, checks its class and stores it in the holder's field, throwing if
 * any view is absent. unbind drops the holder reference and nulls the same fields, and it throws
 * when called a second time.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ECouponEVoucherRecyclerViewAdapter$UserdViewHolder_ViewBinding implements Unbinder {

    private ECouponEVoucherRecyclerViewAdapter.UserdViewHolder target;

    public ECouponEVoucherRecyclerViewAdapter$UserdViewHolder_ViewBinding(ECouponEVoucherRecyclerViewAdapter.UserdViewHolder holder, View view) {
        this.target = holder;
        holder.tv_ecoupon_and_evoucher_name = Utils.findRequiredViewAsType(view, R.id.tv_ecoupon_and_evoucher_name, "field \'tv_ecoupon_and_evoucher_name\'", TextView.class);
        holder.tv_used_valid_date = Utils.findRequiredViewAsType(view, R.id.tv_used_valid_date, "field \'tv_used_valid_date\'", TextView.class);
        holder.tv_used_igcValue = Utils.findRequiredViewAsType(view, R.id.tv_used_igcValue, "field \'tv_used_igcValue\'", TextView.class);
        holder.tv_ecoupon_and_evoucher_order_no = Utils.findRequiredViewAsType(view, R.id.tv_ecoupon_and_evoucher_order_no, "field \'tv_ecoupon_and_evoucher_order_no\'", TextView.class);
        // Three fields have names that differ from their ids: tvCouponStatus comes from
        // tv_coupon_status, tvCouponRecord from tv_ecoupon_record, and tvCouponStatusBackground
        // from tv_coupon_status_background. The quoted name in any error message is the field
        // name, not the id.
        holder.tvCouponStatus = Utils.findRequiredViewAsType(view, R.id.tv_coupon_status, "field \'tvCouponStatus\'", TextView.class);
        holder.tvCouponRecord = Utils.findRequiredViewAsType(view, R.id.tv_ecoupon_record, "field \'tvCouponRecord\'", TextView.class);
        // The status background must be a CardView because the adapter sets its card background
        // color for each coupon.
        holder.tvCouponStatusBackground = Utils.findRequiredViewAsType(view, R.id.tv_coupon_status_background, "field \'tvCouponStatusBackground\'", CardView.class);
    }

    @Override
    public void unbind() {
        ECouponEVoucherRecyclerViewAdapter.UserdViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_ecoupon_and_evoucher_name = null;
        target.tv_used_valid_date = null;
        target.tv_used_igcValue = null;
        target.tv_ecoupon_and_evoucher_order_no = null;
        target.tvCouponStatus = null;
        target.tvCouponRecord = null;
        target.tvCouponStatusBackground = null;
    }
}
