/*
 * Event wrapping a ProductCatListEvent. The no-argument constructor leaves it null, and there is
 * no setter, so only the second constructor gives it a value.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.rest.lorrevo.event.ProductCatListEvent;

public class GetProductCatListUpdateEvent {

    ProductCatListEvent productCatListEvent;

    public GetProductCatListUpdateEvent(){
    }

    public GetProductCatListUpdateEvent(ProductCatListEvent productCatListEvent){
        this.productCatListEvent = productCatListEvent;
    }

    public ProductCatListEvent getProductCatListEvent() {
        return productCatListEvent;
    }
}
