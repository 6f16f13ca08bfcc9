/*
 * Event carrying a CartResponse after a cart quantity change; the response stays null until the
 * setter is called.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;

public class AdjustQuantityInCartResponseEvent extends BaseEvent {

    CartResponse cartResponse;

    public CartResponse getCartResponse() {
        return cartResponse;
    }

    public void setCartResponse(CartResponse cartResponse) {
        this.cartResponse = cartResponse;
    }
}
