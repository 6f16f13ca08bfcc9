/*
 * Carries a Product and its ID on top of BaseEvent's fields, each set on its own. It also has a
 * public int type and five TAP_ constants numbered 0 to 4.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;

public class ProductListOnItemClickEvent extends BaseEvent {
    /**
     * Has no accessors and is assigned directly. Unset, it reads 0, the same value as TAP_HOME.
     */
    public int type;
    Product product;
    String productId;

    public Product getProduct() {
        return product;
    }

    public String getProductId() {
        return productId;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }


    public final static int TAP_HOME = 0;
    public final static int TAP_PRODUCT = 1;
    public final static int TAP_PROMOTION = 2;
    public final static int TAP_ACCOUNT = 3;
    public final static int TAP_MORE = 4;
}
