/*
 * Carries the result of a wish list action along with a product count, a type string and a
 * continue flag, each set on its own.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.WishListActionResponse;

public class WishListActionEvent extends BaseEvent {
    WishListActionResponse wishListActionResponse;
    /**
     * Defaults to 0 when never set, just as isContinueAction defaults to false.
     */
    int numberOfProduct;
    String type;
    boolean isContinueAction;

    public int getNumberOfProduct() {
        return numberOfProduct;
    }

    public String getType() {
        // A null type is replaced by "ADD" and stored, so the getter changes the event; after
        // setType(null), the next getType call returns "ADD".
        if(type == null) {
            type = "ADD";
        }
       return type;
    }

    public WishListActionResponse getWishListActionResponse() {
        return wishListActionResponse;
    }

    public boolean isContinueAction() {
        return isContinueAction;
    }

    public void setContinueAction(boolean continueAction) {
        isContinueAction = continueAction;
    }

    public void setNumberOfProduct(int numberOfProduct) {
        this.numberOfProduct = numberOfProduct;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWishListActionResponse(WishListActionResponse wishListActionResponse) {
        this.wishListActionResponse = wishListActionResponse;
    }
}
