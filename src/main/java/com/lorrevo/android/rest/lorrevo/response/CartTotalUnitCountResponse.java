/*
 * Carries a single integer over the BaseStatus base, with a plain getter and setter.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.base.BaseStatus;

public class CartTotalUnitCountResponse extends BaseStatus {

    /**
     * Package-private int, so it reads 0 until set.
     */
    int returnInteger;

    public int getReturnInteger() {
        return returnInteger;
    }

    public void setReturnInteger(int returnInteger) {
        this.returnInteger = returnInteger;
    }
}
