/*
 * Pairs a payment verification response with a type string, both stored and returned unchanged by
 * their accessors; each field stays null until its setter is called.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.VerifyPaymentResponse;

public class VerifyPaymentEvent extends BaseEvent {

    VerifyPaymentResponse response;
    String type;

    public VerifyPaymentResponse getResponse() {
        return response;
    }

    public String getType() {
        return type;
    }

    public void setResponse(VerifyPaymentResponse response) {
        this.response = response;
    }

    public void setType(String type) {
        this.type = type;
    }
}
