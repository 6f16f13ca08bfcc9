/*
 * Holds a list of wish list responses and creates an empty list on first read when none is set,
 * storing it so that later reads and any added items share one instance.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.GetWishListResponse;

import java.util.ArrayList;

public class GetWishListNamesEvent extends BaseEvent {

    ArrayList<GetWishListResponse> getWishListResponse;

    public ArrayList<GetWishListResponse> getGetWishListResponse() {
        if (getWishListResponse == null) {
            getWishListResponse = new ArrayList<>();
        }
        return getWishListResponse;
    }


    public void setGetWishListResponse(ArrayList<GetWishListResponse> getWishListResponse) {
        this.getWishListResponse = getWishListResponse;
    }

}
