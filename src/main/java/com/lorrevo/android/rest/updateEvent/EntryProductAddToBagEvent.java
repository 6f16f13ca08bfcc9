/*
 * Event carrying the id of a product to add, along with whatever BaseEvent provides.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;

public class EntryProductAddToBagEvent  extends BaseEvent {
    String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
