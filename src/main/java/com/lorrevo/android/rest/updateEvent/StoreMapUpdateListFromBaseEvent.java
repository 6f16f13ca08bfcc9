/*
 * Wraps the current list of stores for a map update sent from a base screen; the constructor and
 * getter pass the same list reference without copying it.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.rest.lorrevo.response.Stores;

import java.util.ArrayList;

public class StoreMapUpdateListFromBaseEvent {
    ArrayList<Stores> currentStores;

    public StoreMapUpdateListFromBaseEvent(ArrayList<Stores> currentStores) {
        this.currentStores = currentStores;
    }

    public ArrayList<Stores> getCurrentStores() {
        return currentStores;
    }

    public void setCurrentStores(ArrayList<Stores> currentStores) {
        this.currentStores = currentStores;
    }
}
