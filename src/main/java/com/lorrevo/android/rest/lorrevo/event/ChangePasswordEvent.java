/*
 * Wraps a single string-result response in a mutable holder; the getter returns whatever the
 * setter last stored, or null if the setter was never called.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;

public class ChangePasswordEvent extends BaseEvent {

    ReturnStringResponse returnStringResponse;

    public ReturnStringResponse getReturnStringResponse() {
        return returnStringResponse;
    }

    public void setReturnStringResponse(ReturnStringResponse returnStringResponse) {
        this.returnStringResponse = returnStringResponse;
    }

}
