/*
 * Carries one product ID string on top of BaseAdapterEvent's fields. getProductId returns null
 * until setProductId is called.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;

public class PendingReviewListRecyclerViewAdapterOnClickEvent extends BaseAdapterEvent {
    String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
