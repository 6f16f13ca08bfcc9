/*
 * Wraps a result string; isSuccess is true only for the exact, case-sensitive text "success", and
 * false when the string is null or differs.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class ExtendMobileTokenResponse extends ErrorCode {

    String result;

    public String getResult() {
        return result;
    }

    public boolean isSuccess() {
        return getResult() == null ? false : (getResult().equals("success") ? true : false);
    }
}
