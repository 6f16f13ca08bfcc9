/*
 * Carries an Order and a status display string on top of BaseAdapterEvent's fields.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryResponse.Order;

public class OrderHistoryListRecyclerViewAdapterItemClickEvent extends BaseAdapterEvent {
    Order order;
    /**
     * Set apart from order, and nothing here derives it from the order or keeps the two in step.
     */
    String statusDisplay;

    public Order getOrder() {
        return order;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }
}
