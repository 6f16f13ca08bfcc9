/*
 * Wraps one ReturnStringResponse; the setter stores the reference as is and the getter returns it,
 * or null if the setter was never called.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;

public class SubmitContactUsFormEvent extends BaseEvent{

    ReturnStringResponse returnStringResponse;

    public ReturnStringResponse getReturnStringResponse() {
        return returnStringResponse;
    }

    public void setReturnStringResponse(ReturnStringResponse returnStringResponse) {
        this.returnStringResponse = returnStringResponse;
    }
}
