/*
 * Bundles a wish-list action result with its context: the WishListActionResponse, an action type,
 * a continue flag, a product count and a TextView and ImageView. Holding the views keeps them
 * referenced for as long as the model lives.
 */
package com.lorrevo.android.model;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.response.WishListActionResponse;

public class WishListActionModel extends ErrorCode {

    WishListActionResponse wishListActionResponse;
    String type;
    boolean isContinueAction;
    /**
     * Starts at 0, unlike AddProductToCartModel whose count defaults to 1.
     */
    int numberOfProduct;

    TextView textView;
    ImageView imageView;

    public TextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public WishListActionResponse getWishListActionResponse() {
        return wishListActionResponse;
    }

    /**
     * The first call with a null type stores "ADD" in the field, so later calls return "ADD" until
     * setType changes it; setType(null) brings the default back on the next call.
     */
    public String getType() {

        if (type == null)
        {
            type = "ADD";
        }

        return type;
    }

    public boolean isContinueAction() {
        return isContinueAction;
    }

    public int getNumberOfProduct() {
        return numberOfProduct;
    }

    public void setContinueAction(boolean continueAction) {
        isContinueAction = continueAction;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setNumberOfProduct(int numberOfProduct) {
        this.numberOfProduct = numberOfProduct;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWishListActionResponse(WishListActionResponse wishListActionResponse) {
        this.wishListActionResponse = wishListActionResponse;
    }
}
