/*
 * Pairs a LoginResponse with a cookies string on one BaseEvent subtype; the two fields are set and
 * read independently, and each is null until its own setter runs.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.LoginResponse;

public class LoginEvent extends BaseEvent{
    LoginResponse loginResponse;
    String cookies;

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
