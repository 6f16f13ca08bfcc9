/*
 * Wraps a single ReturnStringResponse; the getter returns exactly the reference given to the
 * setter, or null when none was given.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;

public class SmsVerificationEvent extends BaseEvent {

    ReturnStringResponse returnStringResponse;

    public ReturnStringResponse getReturnStringResponse() {
        return returnStringResponse;
    }

    public void setReturnStringResponse(ReturnStringResponse returnStringResponse) {
        this.returnStringResponse = returnStringResponse;
    }
}
