/*
 * Event raised on a delete tap. It carries the product's id and, separately, the product object,
 * and either may be null if its setter was never called.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;

/**
 * The delete button of a product row was tapped.
 */
public class ProductListDeleteOnClickEvent extends BaseEvent {
    String productId;
    Product product;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
