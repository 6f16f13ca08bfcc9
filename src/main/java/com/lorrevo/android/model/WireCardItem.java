/*
 * Card item holding a masked card number, pk and token; there are no setters, and the fields are
 * package-private.
 */
package com.lorrevo.android.model;

import com.lorrevo.android.rest.ErrorCode;

public class WireCardItem extends ErrorCode {

    String maskedCardNumber;
    String pk;
    String token;

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public String getPk() {
        return pk;
    }

    public String getToken() {
        return token;
    }
}
