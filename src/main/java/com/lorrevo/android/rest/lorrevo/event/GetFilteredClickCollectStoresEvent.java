/*
 * Carries a store list response, the same response type used by the other store events, in a field
 * that is null until set and is returned unchanged.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.StoreListResponse;

public class GetFilteredClickCollectStoresEvent extends BaseEvent {

    StoreListResponse storeListResponse;

    public StoreListResponse getStoreListResponse() {
        return storeListResponse;
    }

    public void setStoreListResponse(StoreListResponse storeListResponse) {
        this.storeListResponse = storeListResponse;
    }
}
