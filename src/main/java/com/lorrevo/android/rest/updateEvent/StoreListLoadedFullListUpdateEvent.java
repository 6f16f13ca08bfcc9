/*
 * Carries a list of Stores by reference. The setter keeps the caller's own list, so later changes
 * to it show through getCurrentStores, and the list is null until set.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.rest.lorrevo.response.Stores;

import java.util.ArrayList;

/**
 * StoreList List 全部加载完成
 */

public class StoreListLoadedFullListUpdateEvent {
    ArrayList<Stores> currentStores;

    public ArrayList<Stores> getCurrentStores() {
        return currentStores;
    }

    public void setCurrentStores(ArrayList<Stores> currentStores) {
        this.currentStores = currentStores;
    }
}
