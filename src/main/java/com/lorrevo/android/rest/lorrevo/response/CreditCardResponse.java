/*
 * Carries one returned string, possibly null, beside what ErrorCode provides.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class CreditCardResponse extends ErrorCode {
    String returnString;

    public String getReturnString() {
        return returnString;
    }
}
