/*
 * Holds a list of Product entries together with the ErrorCode fields; the getter returns the
 * stored list itself, or null before any set.
 */
package com.lorrevo.android.model;

import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.response.Product;

import java.util.ArrayList;

public class CartSampleProductModel extends ErrorCode {
    ArrayList<Product> cartSampleProductResponse;

    public ArrayList<Product> getCartSampleProductResponse() {
        return cartSampleProductResponse;
    }

    public void setCartSampleProductResponse(ArrayList<Product> cartSampleProductResponse) {
        this.cartSampleProductResponse = cartSampleProductResponse;
    }
}
