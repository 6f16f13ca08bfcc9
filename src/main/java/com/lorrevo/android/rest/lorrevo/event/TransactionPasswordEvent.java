/*
 * Pairs a transaction password response with a type string; neither accessor checks or transforms
 * its value, so the type is whatever the sender stored, or null.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.TransactionPasswordResponse;

public class TransactionPasswordEvent extends BaseEvent {

    TransactionPasswordResponse response;

    String type;

    public TransactionPasswordResponse getResponse() {
        return response;
    }

    public String getType() {
        return type;
    }

    public void setResponse(TransactionPasswordResponse response) {
        this.response = response;
    }

    public void setType(String type) {
        this.type = type;
    }
}
