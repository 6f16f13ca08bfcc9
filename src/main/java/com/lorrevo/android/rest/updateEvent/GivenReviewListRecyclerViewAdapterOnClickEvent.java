/*
 * Adapter event carrying an OrderHistoryDetailsResponse for a clicked row. The response is stored
 * by reference.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryDetailsResponse;

public class GivenReviewListRecyclerViewAdapterOnClickEvent extends BaseAdapterEvent {
    /**
     * Null until setOrderHistoryDetailsResponse is called.
     */
    OrderHistoryDetailsResponse orderHistoryDetailsResponse;

    public OrderHistoryDetailsResponse getOrderHistoryDetailsResponse() {
        return orderHistoryDetailsResponse;
    }

    public void setOrderHistoryDetailsResponse(OrderHistoryDetailsResponse orderHistoryDetailsResponse) {
        this.orderHistoryDetailsResponse = orderHistoryDetailsResponse;
    }
}
