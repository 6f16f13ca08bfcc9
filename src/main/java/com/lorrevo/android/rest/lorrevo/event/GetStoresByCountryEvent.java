/*
 * Holds a stores-by-country response in a field named like its type; the setter assigns it without
 * a this prefix because the parameter's name differs in case.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.GetStoresByCountryResponse;

public class GetStoresByCountryEvent extends BaseEvent {

    GetStoresByCountryResponse GetStoresByCountryResponse;

    public GetStoresByCountryResponse getGetStoresByCountryResponse() {
        return GetStoresByCountryResponse;
    }

    public void setGetStoresByCountryResponse(GetStoresByCountryResponse getStoresByCountryResponse) {
        GetStoresByCountryResponse = getStoresByCountryResponse;
    }

}
