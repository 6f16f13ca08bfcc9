/*
 * Carries one AdvertisementResponse as a BaseEvent. The field stays null until setResponse runs,
 * and getResponse returns whatever was last stored.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.AdvertisementResponse;

public class AdvertisementResponseEvent extends BaseEvent {

    AdvertisementResponse response;

    public AdvertisementResponse getResponse() {
        return response;
    }

    public void setResponse(AdvertisementResponse response) {
        this.response = response;
    }
}
