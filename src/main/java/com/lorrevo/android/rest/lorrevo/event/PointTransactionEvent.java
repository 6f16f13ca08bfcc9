/*
 * Wraps a PointTransactionResponse in a BaseEvent subtype with a plain getter and setter.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.PointTransactionResponse;

public class PointTransactionEvent extends BaseEvent {

    /**
     * Has no default, so getPointTransactionResponse returns null until a response is set.
     */
    PointTransactionResponse pointTransactionResponse;

    public PointTransactionResponse getPointTransactionResponse() {
        return pointTransactionResponse;
    }

    public void setPointTransactionResponse(PointTransactionResponse pointTransactionResponse) {
        this.pointTransactionResponse = pointTransactionResponse;
    }
}
