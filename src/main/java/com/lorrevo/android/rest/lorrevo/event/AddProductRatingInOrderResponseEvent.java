/*
 * Event carrying an OrderHistoryDetailsResponse on top of BaseEvent's fields. Nothing initializes
 * the response, so it stays null until the setter runs.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryDetailsResponse;

public class AddProductRatingInOrderResponseEvent extends BaseEvent {
    OrderHistoryDetailsResponse orderHistoryDetailsResponse;

    public OrderHistoryDetailsResponse getOrderHistoryDetailsResponse() {
        return orderHistoryDetailsResponse;
    }

    public void setOrderHistoryDetailsResponse(OrderHistoryDetailsResponse orderHistoryDetailsResponse) {
        this.orderHistoryDetailsResponse = orderHistoryDetailsResponse;
    }
}
