/*
 * Holds a districts list response; the accessors are named getResponse and setResponse even though
 * the field has a longer name, so callers use the short pair.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.DistrictsListResponse;

public class DistrictsListEvent extends BaseEvent {

    DistrictsListResponse districtsListResponse;

    public DistrictsListResponse getResponse() {
        return districtsListResponse;
    }
    public void setResponse(DistrictsListResponse districtsListResponse) {
        this.districtsListResponse = districtsListResponse;
    }
}
