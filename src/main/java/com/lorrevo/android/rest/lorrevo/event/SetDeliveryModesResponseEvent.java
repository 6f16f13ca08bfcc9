/*
 * Wraps one cart response: the setter stores the reference, the getter returns it unchanged, and
 * it stays null until set.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;

public class SetDeliveryModesResponseEvent extends BaseEvent {

    CartResponse cartResponse;

    public CartResponse getCartResponse() {
        return cartResponse;
    }

    public void setCartResponse(CartResponse cartResponse) {
        this.cartResponse = cartResponse;
    }
}
