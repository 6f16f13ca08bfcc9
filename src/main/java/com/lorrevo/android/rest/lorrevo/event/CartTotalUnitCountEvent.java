/*
 * Event carrying a CartTotalUnitCountResponse on top of BaseEvent's fields; the response is null
 * until the setter runs.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.CartTotalUnitCountResponse;

public class CartTotalUnitCountEvent extends BaseEvent {
    CartTotalUnitCountResponse response;

    public CartTotalUnitCountResponse getResponse() {
        return response;
    }

    public void setResponse(CartTotalUnitCountResponse response) {
        this.response = response;
    }
}
