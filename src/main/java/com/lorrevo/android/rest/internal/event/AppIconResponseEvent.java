/*
 * Carries an AppIconResponse as a BaseEvent. The field is null until setAppIconResponse stores a
 * value, and the getter returns it unchanged.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.AppIconResponse;

public class AppIconResponseEvent extends BaseEvent {

    AppIconResponse appIconResponse;

    public AppIconResponse getAppIconResponse() {
        return appIconResponse;
    }

    public void setAppIconResponse(AppIconResponse appIconResponse) {
        this.appIconResponse = appIconResponse;
    }
}
