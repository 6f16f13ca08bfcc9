package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.PaymentListResponse;

public class PaymentListEvent extends BaseEvent {
    /**
     * Response type comes from the internal response package, not the lorrevo one.
     */
    PaymentListResponse response;
    public PaymentListResponse getResponse() {
        return response;
    }

    public void setResponse(PaymentListResponse response) {
        this.response = response;
    }
}
