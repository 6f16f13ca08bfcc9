/*
 * Holds the default delivery address response in a single mutable field. Nothing is copied or
 * checked, so the getter returns null both when nothing was stored and when the setter was given
 * null.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.DefaultDeliveryAddressResponse;

public class DefaultDeliveryAddressEvent extends BaseEvent {

    DefaultDeliveryAddressResponse defaultDeliveryAddressResponse;

    public DefaultDeliveryAddressResponse getDefaultDeliveryAddressResponse() {
        return defaultDeliveryAddressResponse;
    }

    public void setDefaultDeliveryAddressResponse(DefaultDeliveryAddressResponse defaultDeliveryAddressResponse) {
        this.defaultDeliveryAddressResponse = defaultDeliveryAddressResponse;
    }

}
