/*
 * Holds a list of RatedProductListResponse objects on a BaseEvent subtype.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.RatedProductListResponse;

import java.util.ArrayList;

public class RatedProductListResponseEvent extends BaseEvent{
    /**
     * The getter hands back this exact list, not a copy, and it is null until
     * setRatedProductListResponses runs.
     */
    ArrayList<RatedProductListResponse> ratedProductListResponses;

    public ArrayList<RatedProductListResponse> getRatedProductListResponses() {
        return ratedProductListResponses;
    }

    public void setRatedProductListResponses(ArrayList<RatedProductListResponse> ratedProductListResponses) {
        this.ratedProductListResponses = ratedProductListResponses;
    }
}
