/*
 * Exposes a read-only list of Product objects on a BaseEvent subtype.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;

import java.util.ArrayList;

/**
 * Product Results Details Event
 */
public class ProductResultsDetailEvent extends BaseEvent {

    /**
     * Package-private with no setter, so getResults returns null unless code in the same package
     * assigns it.
     */
    ArrayList<Product> results;

    public ArrayList<Product> getResults() {
        return results;
    }
}
