/*
 * Carries a list of store order history entries, and its getter never returns null.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryStoreOrderResponse;

import java.util.ArrayList;

public class StoreOrderHistoryResponseEvent extends BaseEvent{

    ArrayList<OrderHistoryStoreOrderResponse> orderHistoryStoreOrderResponse;

    public ArrayList<OrderHistoryStoreOrderResponse> getOrderHistoryStoreOrderResponse() {
        // When unset, a fresh empty list is returned but not stored, so items added to it are lost
        // and each call gives a new list.
        if(orderHistoryStoreOrderResponse == null) {
            return new ArrayList<OrderHistoryStoreOrderResponse>();
        }
        return orderHistoryStoreOrderResponse;
    }

    public void setOrderHistoryStoreOrderResponse(ArrayList<OrderHistoryStoreOrderResponse> orderHistoryStoreOrderResponse) {
        this.orderHistoryStoreOrderResponse = orderHistoryStoreOrderResponse;
    }
}
