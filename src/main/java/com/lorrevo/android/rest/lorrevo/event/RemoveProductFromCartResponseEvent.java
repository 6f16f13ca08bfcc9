/*
 * Carries a CartResponse on a BaseEvent subtype; the getter returns what setCartResponse stored,
 * or null before that.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;

public class RemoveProductFromCartResponseEvent extends BaseEvent{
    CartResponse cartResponse;

    public CartResponse getCartResponse() {
        return cartResponse;
    }

    public void setCartResponse(CartResponse cartResponse) {
        this.cartResponse = cartResponse;
    }
}
