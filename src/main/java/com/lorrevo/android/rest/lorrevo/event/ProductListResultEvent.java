/*
 * Carries a ProductListResultResponse plus an int eventId on a BaseEvent subtype.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.ProductListResultResponse;

public class ProductListResultEvent extends BaseEvent{
    ProductListResultResponse resultResponse;
    /**
     * A primitive int, so it reads as 0 until setEventId runs, and an id of 0 can't be told apart
     * from an unset one.
     */
    int eventId;

    public int getEventId() {
        return eventId;
    }

    public ProductListResultResponse getResultResponse() {
        return resultResponse;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setResultResponse(ProductListResultResponse resultResponse) {
        this.resultResponse = resultResponse;
    }
}
