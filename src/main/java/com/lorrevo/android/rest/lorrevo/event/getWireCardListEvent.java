/*
 * Holds a list of WireCardItem models; the getter returns the stored list itself, so callers share
 * it, or null if nothing was set.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.model.WireCardItem;

import java.util.ArrayList;

public class getWireCardListEvent extends BaseEvent {

    ArrayList<WireCardItem> wireCardItems;

    public ArrayList<WireCardItem> getWireCardItems() {
        return wireCardItems;
    }

    public void setWireCardItems(ArrayList<WireCardItem> wireCardItems) {
        this.wireCardItems = wireCardItems;
    }
}
