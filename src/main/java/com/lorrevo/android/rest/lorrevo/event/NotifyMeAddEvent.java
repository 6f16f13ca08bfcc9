/*
 * Carries a ReturnStringResponse on a BaseEvent subtype; NotifyMeRemoveEvent holds the same
 * response type, so only the event class distinguishes the two results.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;

public class NotifyMeAddEvent extends BaseEvent{
    ReturnStringResponse returnStringResponse;

    public ReturnStringResponse getReturnStringResponse() {
        return returnStringResponse;
    }

    public void setReturnStringResponse(ReturnStringResponse returnStringResponse) {
        this.returnStringResponse = returnStringResponse;
    }
}
