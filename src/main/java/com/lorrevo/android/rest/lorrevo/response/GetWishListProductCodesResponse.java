package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

/**
 * Reply of customers/getWishListProductCodes: the codes of every product on the member's wish
 * lists, comma-separated.
 */
public class GetWishListProductCodesResponse extends ErrorCode {
    private String productCode;

    public String getProductCode() {
        return productCode;
    }
}
