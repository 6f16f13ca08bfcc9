/*
 * Binds and unbinds the seven views of an active-coupon row holder from
 * ECouponEVoucherRecyclerViewAdapter. The constructor looks up each view by id in the row and
 * assigns it straight to the holder's package-private field, throwing if any view is absent or of
 * the wrong type. unbind drops the target reference and nulls the same seven fields, and a second
 * call throws.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ECouponEVoucherRecyclerViewAdapter$ActiveViewHolder_ViewBinding implements Unbinder {

    private ECouponEVoucherRecyclerViewAdapter.ActiveViewHolder target;

    public ECouponEVoucherRecyclerViewAdapter$ActiveViewHolder_ViewBinding(ECouponEVoucherRecyclerViewAdapter.ActiveViewHolder holder, View view) {
        this.target = holder;
        holder.iv_down_ar = Utils.findRequiredViewAsType(view, R.id.iv_down_ar, "field \'iv_down_ar\'", ImageView.class);
        holder.tv_terms_and_condition = Utils.findRequiredViewAsType(view, R.id.tv_terms_and_condition, "field \'tv_terms_and_condition\'", TextView.class);
        holder.tv_detail_team_and_condition = Utils.findRequiredViewAsType(view, R.id.tv_detail_team_and_condition, "field \'tv_detail_team_and_condition\'", TextView.class);
        // The holder's styleTexts reads tv_ecoupon_and_evoucher_name and tv_vaild_date right after
        // binding, so both must be assigned by this constructor before it returns.
        holder.tv_ecoupon_and_evoucher_name = Utils.findRequiredViewAsType(view, R.id.tv_ecoupon_and_evoucher_name, "field \'tv_ecoupon_and_evoucher_name\'", TextView.class);
        holder.tv_vaild_date = Utils.findRequiredViewAsType(view, R.id.tv_vaild_date, "field \'tv_vaild_date\'", TextView.class);
        holder.tv_igcValue = Utils.findRequiredViewAsType(view, R.id.tv_igcValue, "field \'tv_igcValue\'", TextView.class);
        holder.tv_day_left = Utils.findRequiredViewAsType(view, R.id.tv_day_left, "field \'tv_day_left\'", TextView.class);
    }

    @Override
    public void unbind() {
        ECouponEVoucherRecyclerViewAdapter.ActiveViewHolder target = this.target;
        // Throwing here instead of returning makes an extra, unbalanced unbind show up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_down_ar = null;
        target.tv_terms_and_condition = null;
        target.tv_detail_team_and_condition = null;
        target.tv_ecoupon_and_evoucher_name = null;
        target.tv_vaild_date = null;
        target.tv_igcValue = null;
        target.tv_day_left = null;
    }
}
