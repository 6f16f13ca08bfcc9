/*
 * Holds a GetWishListProductCodesResponse on a BaseEvent subtype: a producer stores it through the
 * setter and a consumer reads the same reference back through the getter.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.GetWishListProductCodesResponse;

public class GetWishListProductCodesEvent extends BaseEvent{
    /**
     * Has no default, so it stays null until the setter runs and readers must check it before use.
     */
    GetWishListProductCodesResponse getWishListProductCodesResponse;

    public GetWishListProductCodesResponse getGetWishListProductCodesResponse() {
        return getWishListProductCodesResponse;
    }

    public void setGetWishListProductCodesResponse(GetWishListProductCodesResponse getWishListProductCodesResponse) {
        this.getWishListProductCodesResponse = getWishListProductCodesResponse;
    }
}
