/*
 * Carries a LogoutResponse on a BaseEvent subtype.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.LogoutResponse;

public class LogoutEvent extends BaseEvent {
    LogoutResponse logoutResponse;

    /**
     * Returns the stored logout response, which is null until setLogoutResponse runs.
     */
    public LogoutResponse getLoginResponse() {
        return logoutResponse;
    }

    public void setLogoutResponse(LogoutResponse logoutResponse) {
        this.logoutResponse = logoutResponse;
    }
}
