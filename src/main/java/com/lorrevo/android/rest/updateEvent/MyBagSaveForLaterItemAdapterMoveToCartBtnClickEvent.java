/*
 * Carries an entry number and a product code on top of BaseAdapterEvent's fields.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;

public class MyBagSaveForLaterItemAdapterMoveToCartBtnClickEvent extends BaseAdapterEvent {
    int entryNumber;
    String productCode;
    /**
     * Has no accessor in this class, so only code in the same package can read or write it.
     */
    String selectedStr;

    public int getEntryNumber() {
        return entryNumber;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setEntryNumber(int entryNumber) {
        this.entryNumber = entryNumber;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
