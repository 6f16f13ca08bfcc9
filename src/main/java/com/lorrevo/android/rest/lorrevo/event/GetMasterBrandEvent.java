/*
 * Holds a list of brand data entries that starts empty, so reads before any set return an empty
 * list instead of null; the setter swaps in the caller's list reference.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.Stores;

import java.util.ArrayList;

public class GetMasterBrandEvent extends BaseEvent {

    ArrayList<Stores.BrandData> masterBrandByCategoryIDResponses = new ArrayList<>();

    public ArrayList<Stores.BrandData> getMasterBrandByCategoryIDResponses() {
        return masterBrandByCategoryIDResponses;
    }

    public void setMasterBrandByCategoryIDResponses(ArrayList<Stores.BrandData> masterBrandByCategoryIDResponses) {
        this.masterBrandByCategoryIDResponses = masterBrandByCategoryIDResponses;
    }
}
