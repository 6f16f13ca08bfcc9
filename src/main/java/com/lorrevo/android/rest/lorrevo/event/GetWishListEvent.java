/*
 * Holds wish list responses, creating an empty list on first read, and counts the entries of one
 * list chosen by index, recomputing the count on every call.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.GetWishListResponse;

import java.util.ArrayList;

public class GetWishListEvent extends BaseEvent {

    ArrayList<GetWishListResponse> getWishListResponse;
    int numOfProudct;

    public GetWishListEvent() {
        this.numOfProudct = 0;
    }

    public ArrayList<GetWishListResponse> getGetWishListResponse() {
        if (getWishListResponse == null) {
            getWishListResponse = new ArrayList<>();
        }
        return getWishListResponse;
    }

    /**
     * An empty outer list returns 0 for any index; otherwise an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public int getNumOfProudct(int wishListGpOrder) {

        numOfProudct = 0;

        if (getGetWishListResponse().size() > 0) {
            if (getGetWishListResponse().get(wishListGpOrder).getEntries().size() > 0) {
                // Adds one per entry, so 3 entries give a count of 3.
                for (int i = 0; i< getGetWishListResponse().get(wishListGpOrder).getEntries().size(); i++) {
                    this.numOfProudct++;
                }
            } else {
                numOfProudct = 0;
            }
        }

        return numOfProudct;
    }

    public void setGetWishListResponse(ArrayList<GetWishListResponse> getWishListResponse) {
        this.getWishListResponse = getWishListResponse;
    }

}
