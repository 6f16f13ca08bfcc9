/*
 * Event that carries one product to its listeners, given either through the constructor or through
 * setProduct.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;

/**
 * Carries one product's details.
 */
public class ProductDetailEvent extends BaseEvent {
    Product product;

    /**
     * Leaves product null until setProduct is called.
     */
    public ProductDetailEvent() {
    }

    public ProductDetailEvent(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
