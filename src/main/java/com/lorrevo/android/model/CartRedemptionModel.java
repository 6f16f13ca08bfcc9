/*
 * Wraps a list of CartRedemptionProductsResponse items next to the inherited ErrorCode fields; the
 * list is null until the setter runs, and the getter returns the stored list itself.
 */
package com.lorrevo.android.model;

import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.response.CartRedemptionProductsResponse;

import java.util.ArrayList;

public class CartRedemptionModel extends ErrorCode {

    ArrayList<CartRedemptionProductsResponse> cartRedemptionProductsResponse;

    public ArrayList<CartRedemptionProductsResponse> getCartRedemptionProductsResponse() {
        return cartRedemptionProductsResponse;
    }

    public void setCartRedemptionProductsResponse(ArrayList<CartRedemptionProductsResponse> cartRedemptionProductsResponse) {
        this.cartRedemptionProductsResponse = cartRedemptionProductsResponse;
    }
}
