package com.lorrevo.android.rest.lorrevo.response;

/**
 * The payment mode chosen for a cart or an order.
 */
public class PaymentMode {
    private String code;
    private String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
