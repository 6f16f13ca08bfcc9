package com.lorrevo.android.model;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevo.android.rest.lorrevo.response.Product;

/**
 * A click on a product row: what kind of click, the product, and for a wish-list click the heart
 * and the label that show the result.
 */
public class EventModel {
    private String type;
    private Product product;
    private ImageView imageView;
    private TextView textView;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
