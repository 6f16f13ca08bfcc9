/*
 * Pairs a BaseStatus result with a login flag in one BaseEvent, so receivers can tell which kind
 * of registration produced it.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.base.BaseStatus;

public class RegisterPushResponseEvent extends BaseEvent {

    BaseStatus response;
    /**
     * This is false unless setLogin(true) is called, because boolean fields default to false.
     */
    boolean isLogin;

    public BaseStatus getResponse() {
        return response;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public void setResponse(BaseStatus response) {
        this.response = response;
    }
}
