package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;

/**
 * A colour option of a product was tapped.
 */
public class ProductColorOptionAdapterOnClickEvent extends BaseAdapterEvent {
    String productId;

    public ProductColorOptionAdapterOnClickEvent(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
