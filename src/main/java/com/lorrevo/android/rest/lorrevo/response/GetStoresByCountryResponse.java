/*
 * Error-aware reply wrapping the store list. The setter lets code replace the list, which is
 * shared by reference.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

/**
 * Reply of getStoresByCountry: the stores of one country.
 */
public class GetStoresByCountryResponse extends ErrorCode {
    private ArrayList<Stores> stores;

    public ArrayList<Stores> getStores() {
        return stores;
    }

    public void setStores(ArrayList<Stores> stores) {
        this.stores = stores;
    }
}
