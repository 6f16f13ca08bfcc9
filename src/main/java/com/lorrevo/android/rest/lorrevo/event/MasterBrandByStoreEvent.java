/*
 * Holds a MasterBrandByStoreResponse on a BaseEvent subtype; the setter writes it and the getter
 * reads it back with no other logic.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.MasterBrandByStoreResponse;

public class MasterBrandByStoreEvent extends BaseEvent {
    /**
     * Null until the setter is called.
     */
    MasterBrandByStoreResponse masterBrandByStoreResponse;

    public MasterBrandByStoreResponse getMasterBrandByStoreResponse() {
        return masterBrandByStoreResponse;
    }

    public void setMasterBrandByStoreResponse(MasterBrandByStoreResponse masterBrandByStoreResponse) {
        this.masterBrandByStoreResponse = masterBrandByStoreResponse;
    }
}
