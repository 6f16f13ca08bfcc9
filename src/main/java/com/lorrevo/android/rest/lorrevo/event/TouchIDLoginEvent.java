/*
 * Holds a login response alongside a cookies string, both plain references set and read through
 * accessors and null until set. The two fields are independent; setting one leaves the other
 * unchanged.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.LoginResponse;

public class TouchIDLoginEvent extends BaseEvent {

    String cookies;
    LoginResponse loginResponse;

    public String getCookies() {
        return cookies;
    }

    public LoginResponse getLoginResponse() {
        return loginResponse;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public void setLoginResponse(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
    }
}
