/*
 * Carries a MergedBrandLandingResponse together with a responseType string on one BaseEvent
 * subtype, so a reader can look at the type alongside the response.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.MergedBrandLandingResponse;

public class MergedBrandLandingEvent extends BaseEvent{
    MergedBrandLandingResponse mergedBrandLandingResponse;
    /**
     * A free-form string with no checks here; it is stored exactly as given and is null until
     * setResponseType runs.
     */
    String responseType;

    public MergedBrandLandingResponse getMergedBrandLandingResponse() {
        return mergedBrandLandingResponse;
    }

    public String getResponseType() {
        return responseType;
    }

    public void setMergedBrandLandingResponse(MergedBrandLandingResponse mergedBrandLandingResponse) {
        this.mergedBrandLandingResponse = mergedBrandLandingResponse;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }
}
