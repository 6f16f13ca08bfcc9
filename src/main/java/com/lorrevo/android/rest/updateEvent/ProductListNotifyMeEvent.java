/*
 * Carries a Product, its ID, an ImageView, a TextView and an int type, each with a getter and
 * setter. Unlike the wish-list event, it extends no base class.
 */
package com.lorrevo.android.rest.updateEvent;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevo.android.rest.lorrevo.response.Product;

public class ProductListNotifyMeEvent {
    /**
     * Package-private with accessors and defaulting to 0. This class defines no constants for its
     * values.
     */
    int type;
    Product product;
    /**
     * Both views are held by reference, so keeping an instance also keeps them reachable.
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

    public int getType() {
        return type;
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

    public void setType(int type) {
        this.type = type;
    }
}
