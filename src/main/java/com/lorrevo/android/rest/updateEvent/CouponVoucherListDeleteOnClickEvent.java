/*
 * Event carrying the code string for a delete action.
 */
package com.lorrevo.android.rest.updateEvent;

public class CouponVoucherListDeleteOnClickEvent {
    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
