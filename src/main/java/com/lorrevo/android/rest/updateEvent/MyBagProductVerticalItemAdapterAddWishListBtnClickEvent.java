/*
 * Carries a bag entry number, a Product object and a product code on top of BaseAdapterEvent's
 * fields, each set on its own.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;

public class MyBagProductVerticalItemAdapterAddWishListBtnClickEvent extends BaseAdapterEvent {
    /**
     * Defaults to 0 until setEntryNumber runs.
     */
    int entryNumber;
    Product product;
    String productCode;
    /**
     * Has no accessor in this class, so only code in the same package can read or write it.
     */
    String selectedStr;

    public int getEntryNumber() {
        return entryNumber;
    }

    public Product getProduct() {
        return product;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setEntryNumber(int entryNumber) {
        this.entryNumber = entryNumber;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
