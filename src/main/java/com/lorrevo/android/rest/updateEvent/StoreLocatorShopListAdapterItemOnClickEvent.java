/*
 * Carries a tapped store of the store list: its id, name, full Stores record and row position,
 * each filled by a setter after construction. Unset fields stay null, and position stays 0.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.Stores;

/**
 * A store of the store list was tapped.
 */
public class StoreLocatorShopListAdapterItemOnClickEvent extends BaseEvent {
    String id;
    String name;
    Stores storeData;
    /**
     * Position is 0 both before setPosition and for the first row, so the two cases cannot be told
     * apart.
     */
    int position;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Stores getStoreData() {
        return storeData;
    }

    public void setStoreData(Stores storeData) {
        this.storeData = storeData;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
