/*
 * Holds a RegionsDistrictsListResponse on a BaseEvent subtype; the getter returns it exactly as
 * the setter stored it, or null.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.RegionsDistrictsListResponse;

public class RegionsDistrictsListEvent extends BaseEvent{
    RegionsDistrictsListResponse response;

    public RegionsDistrictsListResponse getResponse() {
        return response;
    }

    public void setResponse(RegionsDistrictsListResponse response) {
        this.response = response;
    }
}
