/*
 * Pairs an OrderHistoryDetailsResponse with a type string on one BaseEvent subtype, and each is
 * set and read through its own accessors.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryDetailsResponse;

public class OrderHistoryDetailsResponseEvent extends BaseEvent{
    OrderHistoryDetailsResponse orderHistoryDetailsResponse;
    /**
     * Stored exactly as passed to setType with no validation; it defaults to null, so readers
     * comparing it must allow for null.
     */
    String type;

    public OrderHistoryDetailsResponse getOrderHistoryDetailsResponse() {
        return orderHistoryDetailsResponse;
    }

    public String getType() {
        return type;
    }

    public void setOrderHistoryDetailsResponse(OrderHistoryDetailsResponse orderHistoryDetailsResponse) {
        this.orderHistoryDetailsResponse = orderHistoryDetailsResponse;
    }

    public void setType(String type) {
        this.type = type;
    }
}
