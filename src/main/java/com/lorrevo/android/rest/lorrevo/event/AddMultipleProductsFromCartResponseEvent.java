/*
 * Event pairing a CartResponse with a product count. The count starts at 1, so a sender that never
 * sets it reports a single product.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;

public class AddMultipleProductsFromCartResponseEvent extends BaseEvent {
    int numberOfProduct = 1;
    CartResponse cartResponse;

    public CartResponse getCartResponse() {
        return cartResponse;
    }

    public void setCartResponse(CartResponse cartResponse) {
        this.cartResponse = cartResponse;
    }

    public int getNumberOfProduct() {
        return numberOfProduct;
    }

    public void setNumberOfProduct(int numberOfProduct) {
        this.numberOfProduct = numberOfProduct;
    }
}
