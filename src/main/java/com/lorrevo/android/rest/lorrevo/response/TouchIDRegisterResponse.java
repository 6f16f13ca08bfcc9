/*
 * Carries the touch ID token issued at registration and a flag for the member reminder popup; the
 * flag reads false when never set.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class TouchIDRegisterResponse extends ErrorCode{
    String touchIdToken;

    public String getTouchIdToken() {
        return this.touchIdToken;
    }

    boolean popupImemberReminder;

    public boolean isPopupImemberReminder() {
        return popupImemberReminder;
    }
}
