/*
 * Carries a list of stores to the map view as an event; the list reference is stored and returned
 * as passed, not copied.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.rest.lorrevo.response.Stores;

import java.util.ArrayList;

public class StoreMapUpdateListEvent {

    ArrayList<Stores> currentStores;

    public StoreMapUpdateListEvent(ArrayList<Stores> currentStores) {
        this.currentStores = currentStores;
    }

    public ArrayList<Stores> getCurrentStores() {
        return currentStores;
    }

    public void setCurrentStores(ArrayList<Stores> currentStores) {
        this.currentStores = currentStores;
    }
}
