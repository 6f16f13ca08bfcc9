/*
 * Carries a whole OrderHistoryStoreOrderResponse under the field name order, on top of
 * BaseAdapterEvent's fields. It is stored by reference and stays null until set.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryStoreOrderResponse;

public class OrderHistoryListRecyclerViewAdapterStoreItemClickEvent extends BaseAdapterEvent {
    OrderHistoryStoreOrderResponse order;

    public OrderHistoryStoreOrderResponse getOrder() {
        return order;
    }

    public void setOrder(OrderHistoryStoreOrderResponse order) {
        this.order = order;
    }
}
