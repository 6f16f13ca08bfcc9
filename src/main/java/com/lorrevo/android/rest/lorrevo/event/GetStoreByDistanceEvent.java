/*
 * Event that hands a list of stores to its listeners. The list is shared by reference and stays
 * null until setStores is called.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.Stores;

import java.util.ArrayList;

/**
 * Carries the stores found near a point.
 */
public class GetStoreByDistanceEvent extends BaseEvent {
    ArrayList<Stores> stores;

    public ArrayList<Stores> getStores() {
        return stores;
    }

    public void setStores(ArrayList<Stores> stores) {
        this.stores = stores;
    }
}
