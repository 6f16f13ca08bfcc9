/*
 * Carries a RefundResponse on a BaseEvent subtype; the getter returns the stored reference, or
 * null before any set.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.RefundResponse;

public class RefundEvent extends BaseEvent{
    RefundResponse refundResponse;

    public RefundResponse getRefundResponse() {
        return refundResponse;
    }

    public void setRefundResponse(RefundResponse refundResponse) {
        this.refundResponse = refundResponse;
    }
}
