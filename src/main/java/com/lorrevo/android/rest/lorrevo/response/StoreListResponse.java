package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

/**
 * Reply of stores and cart/defaultClickCollectStore: a list of stores.
 */
public class StoreListResponse extends ErrorCode {
    private ArrayList<Stores> stores;

    public ArrayList<Stores> getStores() {
        return stores;
    }
}
