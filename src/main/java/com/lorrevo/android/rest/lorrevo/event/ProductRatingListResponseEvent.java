/*
 * Holds a list of OrderHistoryDetailsResponse objects on a BaseEvent subtype.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryDetailsResponse;

import java.util.ArrayList;

public class ProductRatingListResponseEvent extends BaseEvent{
    /**
     * The getter returns this same list reference, so changes a reader makes are seen by anyone
     * else holding the event; it is null until set.
     */
    ArrayList<OrderHistoryDetailsResponse> orderHistoryDetailsResponses;

    public ArrayList<OrderHistoryDetailsResponse> getOrderHistoryDetailsResponses() {
        return orderHistoryDetailsResponses;
    }

    public void setOrderHistoryDetailsResponses(ArrayList<OrderHistoryDetailsResponse> orderHistoryDetailsResponses) {
        this.orderHistoryDetailsResponses = orderHistoryDetailsResponses;
    }
}
