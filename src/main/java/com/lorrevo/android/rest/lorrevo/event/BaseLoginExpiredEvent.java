/*
 * Event carrying a raw response string on top of BaseEvent's fields; the string is null until set.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;

public class BaseLoginExpiredEvent extends BaseEvent {
    String responseStr;

    public String getResponseStr() {
        return responseStr;
    }

    public void setResponseStr(String responseStr) {
        this.responseStr = responseStr;
    }
}
