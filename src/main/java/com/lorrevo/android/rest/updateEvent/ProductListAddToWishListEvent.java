/*
 * Carries a Product, its ID, an ImageView and a TextView on top of BaseEvent's fields. It also has
 * a public int type and five TAP_ constants numbered 0 to 4.
 */
package com.lorrevo.android.rest.updateEvent;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;

public class ProductListAddToWishListEvent extends BaseEvent {
    /**
     * Public, with no getter or setter, so it is written directly. Unset, it reads 0, the same
     * value as TAP_HOME.
     */
    public int type;
    Product product;
    /**
     * Both views are live Android widgets held by reference, so an instance keeps them reachable
     * for as long as it is itself reachable.
     */
    ImageView imageView;
    TextView textView;
    String productId;

    public ImageView getImageView() {
        return imageView;
    }

    public Product getProduct() {
        return product;
    }

    public String getProductId() {
        return productId;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public final static int TAP_HOME = 0;
    public final static int TAP_PRODUCT = 1;
    public final static int TAP_PROMOTION = 2;
    public final static int TAP_ACCOUNT = 3;
    public final static int TAP_MORE = 4;
}
