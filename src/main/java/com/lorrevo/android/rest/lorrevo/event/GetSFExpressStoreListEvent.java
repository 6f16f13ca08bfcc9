/*
 * Holds a list of stores that starts empty, so the getter returns an empty list until the setter
 * replaces it with another reference.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.Stores;

import java.util.ArrayList;

public class GetSFExpressStoreListEvent extends BaseEvent {

    ArrayList<Stores> SFStoreList = new ArrayList<>();

    public ArrayList<Stores> getSFStoreList() {
        return SFStoreList;
    }

    public void setSFStoreList(ArrayList<Stores> SFStoreList) {
        this.SFStoreList = SFStoreList;
    }
}
