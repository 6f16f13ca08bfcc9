/*
 * Pairs a ProductCatListResponse with a type string on a BaseEvent subtype; the response getter
 * never returns null because it builds an empty response on demand.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.ProductCatListResponse;

public class ProductCatListEvent extends BaseEvent {
    ProductCatListResponse productCatListResponse;
    String type;

    public ProductCatListResponse getProductCatListResponse() {
        // On a read with no response set, creates an empty one and keeps it, so later reads return
        // that same object until setResponse replaces it.
        if (productCatListResponse==null){
            productCatListResponse = new ProductCatListResponse();
        }
        return productCatListResponse;
    }

    public String getType() {
        return type;
    }

    public void setResponse(ProductCatListResponse productCatListResponse) {
        this.productCatListResponse = productCatListResponse;
    }

    public void setType(String type) {
        this.type = type;
    }
}
