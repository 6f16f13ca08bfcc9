/*
 * Carries an order code together with the original order code it relates to; both fields are
 * private, and each has a plain setter and getter.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class AlternativeCodeResponse extends ErrorCode {
    private String orderCode;
    private String originalOrderCode;


    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOriginalOrderCode(String originalOrderCode) {
        this.originalOrderCode = originalOrderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOriginalOrderCode() {
        return originalOrderCode;
    }
}
