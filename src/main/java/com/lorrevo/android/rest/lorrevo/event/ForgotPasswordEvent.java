/*
 * Holds a forgot-password response in one mutable field; the getter returns the stored reference
 * directly, including null when the setter has not been called.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.ForgotPasswordResponse;

public class ForgotPasswordEvent extends BaseEvent {

    ForgotPasswordResponse forgotPasswordResponse;

    public ForgotPasswordResponse getForgotPasswordResponse() {
        return forgotPasswordResponse;
    }

    public void setForgotPasswordResponse(ForgotPasswordResponse forgotPasswordResponse) {
        this.forgotPasswordResponse = forgotPasswordResponse;
    }

}
