/*
 * Pairs a ProductListResultResponse with a type string on a BaseEvent subtype;
 * ProductListResultEvent holds the same response type but tags it with an int eventId instead.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.ProductListResultResponse;

public class ProductListArrayEvent extends BaseEvent{
    ProductListResultResponse productListResultResponse;
    /**
     * Stored as given and null until setType runs.
     */
    String type;

    public ProductListResultResponse getProductListResultResponse() {
        return productListResultResponse;
    }

    public String getType() {
        return type;
    }

    public void setProductListResultResponse(ProductListResultResponse productListResultResponse) {
        this.productListResultResponse = productListResultResponse;
    }

    public void setType(String type) {
        this.type = type;
    }
}
