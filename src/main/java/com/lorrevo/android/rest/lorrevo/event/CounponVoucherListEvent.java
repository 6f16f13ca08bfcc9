/*
 * Holds a coupon and voucher list response; the getter hands back the stored reference unchanged,
 * so null comes through when nothing was set.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.CouponVoucherListResponse;

public class CounponVoucherListEvent extends BaseEvent {

    CouponVoucherListResponse response;

    public CouponVoucherListResponse getResponse() {
        return response;
    }

    public void setResponse(CouponVoucherListResponse response) {
        this.response = response;
    }
}
