/*
 * Combines a BaseStatus and a Stores object on one BaseEvent subtype; each has its own getter and
 * setter and stays null until its setter runs.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.base.BaseStatus;
import com.lorrevo.android.rest.lorrevo.response.Stores;

public class ReferStoreEvent extends BaseEvent{
    BaseStatus status;
    Stores store;

    public BaseStatus getStatus() {
        return status;
    }

    public Stores getStore() {
        return store;
    }

    public void setStatus(BaseStatus status) {
        this.status = status;
    }

    public void setStore(Stores store) {
        this.store = store;
    }
}
