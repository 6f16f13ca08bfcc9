/*
 * Holds a store list response in one mutable field; the getter returns the stored reference, which
 * is null until the setter has run.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.StoreListResponse;

public class GetStoreListEvent extends BaseEvent {

    StoreListResponse storeListResponse;

    public StoreListResponse getStoreListResponse() {
        return storeListResponse;
    }

    public void setStoreListResponse(StoreListResponse storeListResponse) {
        this.storeListResponse = storeListResponse;
    }
}
