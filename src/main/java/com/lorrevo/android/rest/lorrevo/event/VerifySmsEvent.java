/*
 * Wraps a ForgotPasswordResponse as this event's payload; the getter returns the stored reference,
 * which is null until the setter runs.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.ForgotPasswordResponse;

public class VerifySmsEvent extends BaseEvent {

    ForgotPasswordResponse forgotPasswordResponse;

    public ForgotPasswordResponse getForgotPasswordResponse() {
        return forgotPasswordResponse;
    }

    public void setForgotPasswordResponse(ForgotPasswordResponse forgotPasswordResponse) {
        this.forgotPasswordResponse = forgotPasswordResponse;
    }
}
