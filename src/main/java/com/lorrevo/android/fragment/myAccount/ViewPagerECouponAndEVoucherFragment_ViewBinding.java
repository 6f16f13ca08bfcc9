/*
 * Connects the four view fields of ViewPagerECouponAndEVoucherFragment to views in the inflated
 * layout, and clears them again on unbind. Each lookup is required, so the constructor throws if
 * any id is missing or its view has a different type.
 */
package com.lorrevo.android.fragment.myAccount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ViewPagerECouponAndEVoucherFragment_ViewBinding implements Unbinder {
    private ViewPagerECouponAndEVoucherFragment target;

    public ViewPagerECouponAndEVoucherFragment_ViewBinding(ViewPagerECouponAndEVoucherFragment target, View source) {
        this.target = target;

        target.rv_ECoupon_EVoucher = Utils.findRequiredViewAsType(source, R.id.rv_ECoupon_EVoucher, "field 'rv_ECoupon_EVoucher'", RecyclerView.class);
        target.ll_item_not_found = Utils.findRequiredViewAsType(source, R.id.ll_item_not_found, "field 'll_item_not_found'", LinearLayout.class);
        target.tv_own_ecoupon_evoucher = Utils.findRequiredViewAsType(source, R.id.tv_own_ecoupon_evoucher,"field 'tv_own_ecoupon_evoucher'", TextView.class);
        target.tv_not_found_text = Utils.findRequiredViewAsType(source, R.id.tv_not_found_text,"field 'tv_not_found_text'",TextView.class);
    }

    @Override
    public void unbind() {
        ViewPagerECouponAndEVoucherFragment target = this.target;
        // The target is cleared before the fields, so a second unbind returns here at once instead
        // of touching a fragment that was already released.
        if (target == null) {
            return;
        }
        this.target = null;

        target.rv_ECoupon_EVoucher = null;
        target.ll_item_not_found = null;
        target.tv_own_ecoupon_evoucher = null;
        target.tv_not_found_text = null;
    }

}
