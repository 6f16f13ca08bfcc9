package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

/**
 * One branch of a bank (orders/app/getBranchBanksByBankCode), offered for a refund transfer.
 */
public class GetBranchBanksByBankCodeResponse extends ErrorCode {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
