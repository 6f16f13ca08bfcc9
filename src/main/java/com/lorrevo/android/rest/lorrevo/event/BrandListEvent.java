/*
 * Event carrying a BrandListResponse plus a response-type string chosen by the sender, so one
 * event class can report several kinds of brand-list result. Both fields are null until set.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.BrandListResponse;

public class BrandListEvent extends BaseEvent {
    String responseType;
    BrandListResponse brandListResponse;

    public BrandListResponse getBrandListResponse() {
        return brandListResponse;
    }

    public String getResponseType() {
        return responseType;
    }

    public void setBrandListResponse(BrandListResponse brandListResponse) {
        this.brandListResponse = brandListResponse;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }
}
