/*
 * Holds a ProductDetailPaymentRefundResponse on a BaseEvent subtype.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.ProductDetailPaymentRefundResponse;

public class ProductDetailPaymentRefundEvent extends BaseEvent{
    /**
     * Starts as an empty response rather than null, so a read before any set yields that default;
     * passing null to the setter removes this guarantee.
     */
    ProductDetailPaymentRefundResponse productDetailPaymentRefundResponse = new ProductDetailPaymentRefundResponse();

    public ProductDetailPaymentRefundResponse getProductDetailPaymentRefundResponse() {
        return productDetailPaymentRefundResponse;
    }

    public void setProductDetailPaymentRefundResponse(ProductDetailPaymentRefundResponse productDetailPaymentRefundResponse) {
        this.productDetailPaymentRefundResponse = productDetailPaymentRefundResponse;
    }
}
