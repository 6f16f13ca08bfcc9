/*
 * Wraps a RegisterTouchIdResponse in a BaseEvent subtype; getResponse returns the stored value, or
 * null if setResponse never ran.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.RegisterTouchIdResponse;

public class RegisterTouchIDEvent extends BaseEvent {
    RegisterTouchIdResponse response;

    public RegisterTouchIdResponse getResponse() {
        return response;
    }

    public void setResponse(RegisterTouchIdResponse response) {
        this.response = response;
    }
}
