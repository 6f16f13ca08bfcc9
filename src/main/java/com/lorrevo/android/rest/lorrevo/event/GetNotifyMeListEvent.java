package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;

import java.util.ArrayList;

/**
 * Carries the products the member asked to be told about when back in stock.
 */
public class GetNotifyMeListEvent extends BaseEvent {
    ArrayList<Product> products;

    public ArrayList<Product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }
}
