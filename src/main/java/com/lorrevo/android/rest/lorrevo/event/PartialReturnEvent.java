/*
 * Wraps a PartialReturnResponse in a BaseEvent subtype.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.PartialReturnResponse;

public class PartialReturnEvent extends BaseEvent{

    /**
     * Package-private with no initializer, so it reads as null until setPartialReturnResponse
     * runs.
     */
    PartialReturnResponse partialReturnResponse;

    public PartialReturnResponse getPartialReturnResponse() {
        return partialReturnResponse;
    }

    public void setPartialReturnResponse(PartialReturnResponse partialReturnResponse) {
        this.partialReturnResponse = partialReturnResponse;
    }
}
