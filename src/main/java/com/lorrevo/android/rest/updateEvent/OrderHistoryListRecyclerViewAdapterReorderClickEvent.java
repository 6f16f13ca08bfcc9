/*
 * Carries one OrderHistoryResponse.Order, stored by reference, on top of BaseAdapterEvent's
 * fields. getOrder returns null until setOrder runs.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryResponse.Order;

public class OrderHistoryListRecyclerViewAdapterReorderClickEvent extends BaseAdapterEvent {
    Order order;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
