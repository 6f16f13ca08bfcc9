/*
 * Carries a RedeemingResponse as a BaseEvent. The field stays null until setRedeemingResponse
 * runs, and the getter returns it unchanged.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.RedeemingResponse;

public class RedeemingEvent extends BaseEvent {

    RedeemingResponse redeemingResponse;

    public RedeemingResponse getRedeemingResponse() {
        return redeemingResponse;
    }

    public void setRedeemingResponse(RedeemingResponse redeemingResponse) {
        this.redeemingResponse = redeemingResponse;
    }
}
