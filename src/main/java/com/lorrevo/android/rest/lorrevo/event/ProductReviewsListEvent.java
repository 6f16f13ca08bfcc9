/*
 * Event that carries a product's reviews to its listeners. The list is shared by reference and
 * stays null until setProductReviews is called.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.model.ProductReview;

import java.util.ArrayList;

/**
 * Carries the reviews of one product.
 */
public class ProductReviewsListEvent extends BaseEvent {
    ArrayList<ProductReview> productReviews;

    public ArrayList<ProductReview> getProductReviews() {
        return productReviews;
    }

    public void setProductReviews(ArrayList<ProductReview> productReviews) {
        this.productReviews = productReviews;
    }
}
