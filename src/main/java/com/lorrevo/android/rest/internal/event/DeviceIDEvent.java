/*
 * Carries a DeviceIDResponse as a BaseEvent. It is null until setResponse runs, and getResponse
 * returns it as stored.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.DeviceIDResponse;

/**
 * Get Device ID
 */
public class DeviceIDEvent extends BaseEvent {

    DeviceIDResponse response;

    public DeviceIDResponse getResponse() {
        return response;
    }

    public void setResponse(DeviceIDResponse response) {
        this.response = response;
    }
}
