/*
 * Carries a single touchIdToken string with a plain getter and setter, plus the error fields
 * inherited from ErrorCode.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class RegisterTouchIdResponse extends ErrorCode {
    String touchIdToken;

    public String getTouchIdToken() {
        return touchIdToken;
    }

    public void setTouchIdToken(String touchIdToken) {
        this.touchIdToken = touchIdToken;
    }
}
