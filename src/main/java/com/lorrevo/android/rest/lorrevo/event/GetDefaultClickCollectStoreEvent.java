/*
 * Holds a store list response in one mutable field, null until the setter runs; the getter returns
 * exactly the stored reference.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.StoreListResponse;

public class GetDefaultClickCollectStoreEvent extends BaseEvent {

    StoreListResponse storeListResponse;

    public StoreListResponse getStoreListResponse() {
        return storeListResponse;
    }

    public void setStoreListResponse(StoreListResponse storeListResponse) {
        this.storeListResponse = storeListResponse;
    }
}
