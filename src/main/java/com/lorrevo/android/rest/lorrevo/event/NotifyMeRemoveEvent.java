/*
 * Carries a ReturnStringResponse on a BaseEvent subtype, with the same field and accessors as
 * NotifyMeAddEvent and PurchaseCardSmsResendEvent; the field is null until set.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;

public class NotifyMeRemoveEvent extends BaseEvent {
    ReturnStringResponse returnStringResponse;

    public ReturnStringResponse getReturnStringResponse() {
        return returnStringResponse;
    }

    public void setReturnStringResponse(ReturnStringResponse returnStringResponse) {
        this.returnStringResponse = returnStringResponse;
    }
}
