/*
 * Mutable result object that adds a pk and a return string, both freely settable, to the fields
 * inherited from ErrorCode.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class WishListActionResponse extends ErrorCode {
    private String pk;
    private String returnString;

    public String getPk() {
        return this.pk;
    }

    public String getReturnString() {
        return this.returnString;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setReturnString(String returnString) {
        this.returnString = returnString;
    }
}
