/*
 * Pairs a pk string with a returnString on top of ErrorCode fields, each with a plain getter and
 * setter and no checks.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class ReturnStringResponse extends ErrorCode {
    String pk, returnString;

    public String getPk() {
        return pk;
    }

    public String getReturnString() {
        return returnString;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setReturnString(String returnString) {
        this.returnString = returnString;
    }
}
