/*
 * Carries a list of cart redemption product responses in one field with no default; the getter can
 * return null, so a caller that iterates without a check throws a NullPointerException when no
 * list was set.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.CartRedemptionProductsResponse;

import java.util.ArrayList;

public class GetCartRedemptionProductsResponseEvent extends BaseEvent {

    ArrayList<CartRedemptionProductsResponse> cartRedemptionProductsResponse;

    public ArrayList<CartRedemptionProductsResponse> getCartRedemptionProductsResponse() {
        return cartRedemptionProductsResponse;
    }

    public void setCartRedemptionProductsResponse(ArrayList<CartRedemptionProductsResponse> cartRedemptionProductsResponse) {
        this.cartRedemptionProductsResponse = cartRedemptionProductsResponse;
    }
}
