/*
 * Carries an Order and an order number string on top of BaseAdapterEvent's fields.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryResponse.Order;

public class OrderHistoryListRecyclerViewAdapterInqueryClickEvent extends BaseAdapterEvent {
    Order order;
    /**
     * Set apart from order, and nothing here derives one from the other or keeps the two in step.
     */
    String orderNumber;

    public Order getOrder() {
        return order;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
