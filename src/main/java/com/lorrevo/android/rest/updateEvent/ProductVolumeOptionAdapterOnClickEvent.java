package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;

/**
 * A volume option of a product was tapped.
 */
public class ProductVolumeOptionAdapterOnClickEvent extends BaseAdapterEvent {
    String productId;

    public ProductVolumeOptionAdapterOnClickEvent(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
