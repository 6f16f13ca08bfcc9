/*
 * Carries a PaymentGatewayAndroidPayResponse on a BaseEvent subtype, separate from
 * PaymentGatewayEvent, which wraps PaymentGatewayResponse instead.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.PaymentGatewayAndroidPayResponse;

public class PaymentGatewayAndroidPayEvent extends BaseEvent{
    /**
     * Null until the setter stores a response, so check it before use.
     */
    PaymentGatewayAndroidPayResponse paymentGatewayAndroidPayResponse;

    public PaymentGatewayAndroidPayResponse getPaymentGatewayAndroidPayResponse() {
        return paymentGatewayAndroidPayResponse;
    }

    public void setPaymentGatewayAndroidPayResponse(PaymentGatewayAndroidPayResponse paymentGatewayAndroidPayResponse) {
        this.paymentGatewayAndroidPayResponse = paymentGatewayAndroidPayResponse;
    }
}
