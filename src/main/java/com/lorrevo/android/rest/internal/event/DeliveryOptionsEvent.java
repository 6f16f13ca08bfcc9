/*
 * Carries a DeliveryOptionsResponse as a BaseEvent for receivers of delivery options results. The
 * field stays null until setDeliveryOptionsResponse runs, and the getter returns it unchanged.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.DeliveryOptionsResponse;

/**
 * Delivery options
 */
public class DeliveryOptionsEvent extends BaseEvent {

    DeliveryOptionsResponse deliveryOptionsResponse;

    public DeliveryOptionsResponse getDeliveryOptionsResponse() {
        return deliveryOptionsResponse;
    }

    public void setDeliveryOptionsResponse(DeliveryOptionsResponse deliveryOptionsResponse) {
        this.deliveryOptionsResponse = deliveryOptionsResponse;
    }
}
