/*
 * Event holding a CartResponse for an add-to-cart result, plus a product count. The count defaults
 * to 1 when the sender does not set it, and the response is null until set.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;

public class AddProductToCartEvent extends BaseEvent {
    int numberOfProduct = 1;
    CartResponse addProductToCartResponse;

    public CartResponse getAddProductToCartResponse() {
        return addProductToCartResponse;
    }

    public void setAddProductToCartResponse(CartResponse addProductToCartResponse) {
        this.addProductToCartResponse = addProductToCartResponse;
    }

    public int getNumberOfProduct() {
        return numberOfProduct;
    }

    public void setNumberOfProduct(int numberOfProduct) {
        this.numberOfProduct = numberOfProduct;
    }
}
