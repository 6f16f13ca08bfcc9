/*
 * Pairs a dynamic landing component response with a free-form response type string, so one holder
 * class can carry differently tagged results. Both fields start null and are read back unchanged.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.DynamicLandingComponentResponse;

public class DynamicLandingComponentEvent extends BaseEvent {

    DynamicLandingComponentResponse dynamicLandingComponentResponse;
    /**
     * No fixed set of values is enforced here; any string, including null, is stored.
     */
    String responseType;

    public DynamicLandingComponentResponse getDynamicLandingComponentResponse() {
        return dynamicLandingComponentResponse;
    }

    public String getResponseType() {
        return responseType;
    }

    public void setDynamicLandingComponentResponse(DynamicLandingComponentResponse dynamicLandingComponentResponse) {
        this.dynamicLandingComponentResponse = dynamicLandingComponentResponse;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }
}
