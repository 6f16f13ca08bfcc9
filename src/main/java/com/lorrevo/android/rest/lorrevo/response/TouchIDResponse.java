package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

/**
 * Carries the touch ID token returned with an ErrorCode result.
 */
public class TouchIDResponse extends ErrorCode {
    String touchIdToken;

    public String getTouchIdToken() {
        return touchIdToken;
    }
}
