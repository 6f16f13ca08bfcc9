/*
 * Holds one wish list response rather than a list of them; the getter returns the stored
 * reference, which is null until set.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.GetWishListResponse;

public class GetWishListByPKEvent extends BaseEvent {

    GetWishListResponse getWishListResponse;

    public GetWishListResponse getGetWishListResponse() {
        return getWishListResponse;
    }

    public void setGetWishListResponse(GetWishListResponse getWishListResponse) {
        this.getWishListResponse = getWishListResponse;
    }

}
