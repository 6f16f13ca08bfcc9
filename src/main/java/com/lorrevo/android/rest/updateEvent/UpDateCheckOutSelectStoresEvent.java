/*
 * Carries the store chosen at checkout; the store is null until set.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.rest.lorrevo.response.Stores;

public class UpDateCheckOutSelectStoresEvent {
    public Stores selectStore;

    public UpDateCheckOutSelectStoresEvent() {
    }

    public Stores getSelectStore() {
        return selectStore;
    }

    public void setSelectStore(Stores selectStore) {
        this.selectStore = selectStore;
    }
}
