/*
 * Event carrying an IwaSingleProductCarousel and a product list. It extends no base event class,
 * so these two fields are all it holds.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.rest.lorrevo.response.IwaSingleProductCarousel;
import com.lorrevo.android.rest.lorrevo.response.Product;

import java.util.ArrayList;

public class DynamicLandingComponentRecyclerViewAdapterViewPagerItemOnClick {
    IwaSingleProductCarousel iwaSingleProductCarousel;
    /**
     * The setter stores the caller's list by reference, so later edits by the sender show up here.
     */
    ArrayList<Product> products;

    public IwaSingleProductCarousel getIwaSingleProductCarousel() {
        return iwaSingleProductCarousel;
    }

    public void setIwaSingleProductCarousel(IwaSingleProductCarousel iwaSingleProductCarousel) {
        this.iwaSingleProductCarousel = iwaSingleProductCarousel;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }
}
