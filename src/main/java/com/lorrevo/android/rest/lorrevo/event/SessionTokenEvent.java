/*
 * Holds a session token response together with a free-form type string, each written by its setter
 * and read back as is.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.SessionTokenResponse;

public class SessionTokenEvent extends BaseEvent{

    /**
     * The field has the same name as its type; the setter assigns it without "this." because its
     * parameter name differs in case.
     */
    SessionTokenResponse SessionTokenResponse;

    String type;

    public SessionTokenResponse getSessionTokenResponse() {
        return SessionTokenResponse;
    }

    public String getType() {
        return type;
    }

    public void setSessionTokenResponse(SessionTokenResponse sessionTokenResponse) {
        SessionTokenResponse = sessionTokenResponse;
    }

    public void setType(String type) {
        this.type = type;
    }
}
