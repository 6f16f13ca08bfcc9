package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;

/**
 * Tells whether the registration SMS was sent again; result is the reply text.
 */
public class ResendSmsEvent extends BaseEvent {
    String result;

    public void setResult(String result) {
        this.result = result;
    }
}
