/*
 * Carries a ProductDetailShippingWeightResponse as a BaseEvent for receivers of shipping weight
 * results. The field is null until its setter runs.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.ProductDetailShippingWeightResponse;

public class ProductDetailShippingWeightEvent extends BaseEvent {

    /**
     * The only state in this event, returned as the same reference that was stored.
     */
    ProductDetailShippingWeightResponse productDetailShippingWeightResponse;

    public ProductDetailShippingWeightResponse getProductDetailShippingWeightResponse() {
        return productDetailShippingWeightResponse;
    }

    public void setProductDetailShippingWeightResponse(ProductDetailShippingWeightResponse productDetailShippingWeightResponse) {
        this.productDetailShippingWeightResponse = productDetailShippingWeightResponse;
    }
}
