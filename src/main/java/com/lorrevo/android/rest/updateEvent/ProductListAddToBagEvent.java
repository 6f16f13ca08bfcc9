package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;

/**
 * The add-to-bag button of a product was tapped. type names the list the tap came from; a tap
 * without a quantity adds one.
 */
public class ProductListAddToBagEvent extends BaseEvent {
    public int type;
    String productId;
    Product product;
    int qty = 1;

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

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
