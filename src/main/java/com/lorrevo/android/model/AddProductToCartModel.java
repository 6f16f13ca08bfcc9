/*
 * Carries the CartResponse returned for an add-to-cart request and the quantity involved, on top
 * of the fields inherited from ErrorCode.
 */
package com.lorrevo.android.model;

import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;

public class AddProductToCartModel extends ErrorCode {

    private CartResponse addProductToCartResponse;
    /**
     * Defaults to 1, so a model whose count is never set reports a single item.
     */
    private int numberOfProduct = 1;

    public CartResponse getAddProductToCartResponse() {
        return addProductToCartResponse;
    }

    public int getNumberOfProduct() {
        return numberOfProduct;
    }

    public void setAddProductToCartResponse(CartResponse addProductToCartResponse) {
        this.addProductToCartResponse = addProductToCartResponse;
    }

    public void setNumberOfProduct(int numberOfProduct) {
        this.numberOfProduct = numberOfProduct;
    }
}
