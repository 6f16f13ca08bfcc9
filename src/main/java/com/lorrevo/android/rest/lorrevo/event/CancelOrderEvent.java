/*
 * Event carrying an OrderHistoryResponse for a cancel-order result; the response is null until the
 * setter runs.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryResponse;

public class CancelOrderEvent extends BaseEvent {
    OrderHistoryResponse orderHistoryResponse;

    public OrderHistoryResponse getOrderHistoryResponse() {
        return orderHistoryResponse;
    }

    public void setOrderHistoryResponse(OrderHistoryResponse orderHistoryResponse) {
        this.orderHistoryResponse = orderHistoryResponse;
    }
}
