/*
 * Holds a PaymentGatewayResponse on a BaseEvent subtype; the setter stores it and the getter hands
 * back that same reference, or null before any set.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.PaymentGatewayResponse;

public class PaymentGatewayEvent extends BaseEvent{
    PaymentGatewayResponse paymentGatewayResponse;

    public PaymentGatewayResponse getPaymentGatewayResponse() {
        return paymentGatewayResponse;
    }

    public void setPaymentGatewayResponse(PaymentGatewayResponse paymentGatewayResponse) {
        this.paymentGatewayResponse = paymentGatewayResponse;
    }
}
