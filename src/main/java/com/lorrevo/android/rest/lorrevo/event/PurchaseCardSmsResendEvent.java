/*
 * Wraps a ReturnStringResponse in a BaseEvent subtype, the same payload as NotifyMeAddEvent and
 * NotifyMeRemoveEvent; it is null until the setter runs.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;

public class PurchaseCardSmsResendEvent extends BaseEvent {
    ReturnStringResponse returnStringResponse;

    public ReturnStringResponse getReturnStringResponse() {
        return returnStringResponse;
    }

    public void setReturnStringResponse(ReturnStringResponse returnStringResponse) {
        this.returnStringResponse = returnStringResponse;
    }
}
