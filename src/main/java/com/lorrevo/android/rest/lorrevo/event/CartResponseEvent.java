/*
 * Event carrying a CartResponse and a type label. getType maps both null and empty to "" through
 * TextUtils.isEmpty, so callers can compare the type without a null check.
 */
package com.lorrevo.android.rest.lorrevo.event;

import android.text.TextUtils;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;

public class CartResponseEvent extends BaseEvent {
    CartResponse cartResponse;
    String type;

    public CartResponse getCartResponse() {
        return cartResponse;
    }

    public void setCartResponse(CartResponse cartResponse) {
        this.cartResponse = cartResponse;
    }

    public String getType() {
        if(TextUtils.isEmpty(type)){
            return "";
        }

        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
