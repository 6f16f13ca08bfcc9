/*
 * Holds an OrderHistoryResponse on a BaseEvent subtype; the getter returns the last value given to
 * the setter, or null before any.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryResponse;

public class OrderHistoryResponseEvent extends BaseEvent{
    OrderHistoryResponse orderHistoryResponse;

    public OrderHistoryResponse getOrderHistoryResponse() {
        return orderHistoryResponse;
    }

    public void setOrderHistoryResponse(OrderHistoryResponse orderHistoryResponse) {
        this.orderHistoryResponse = orderHistoryResponse;
    }
}
