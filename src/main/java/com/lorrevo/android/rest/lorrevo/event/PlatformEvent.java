/*
 * Carries a PlatformResponse on a BaseEvent subtype; the getter returns what the setter stored, or
 * null if nothing was set.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.PlatformResponse;

public class PlatformEvent extends BaseEvent{
    PlatformResponse platformResponse;

    public PlatformResponse getPlatformResponse() {
        return platformResponse;
    }

    public void setPlatformResponse(PlatformResponse platformResponse) {
        this.platformResponse = platformResponse;
    }
}
