package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;

/**
 * A volume option of a product was tapped.
 */
public class ProductVolumeOptionAdapterOnClickEvent extends BaseEvent {
    String productId;

    public ProductVolumeOptionAdapterOnClickEvent(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
