/*
 * Wraps a ReturnStringResponse with an int type that is meant to hold one of the two constants
 * below.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;

public class StoreSubscribeReturnStringEvent extends BaseEvent{

    ReturnStringResponse returnStringResponse;

    /**
     * Defaults to 0, which equals TYPE_ADD, so an event whose type is never set reads as an add;
     * setType stores any int without checking it.
     */
    int type;

    public final static int TYPE_ADD = 0;
    public final static int TYPE_DELETE =1;

    public ReturnStringResponse getReturnStringResponse() {
        return returnStringResponse;
    }

    public int getType() {
        return type;
    }

    public void setReturnStringResponse(ReturnStringResponse returnStringResponse) {
        this.returnStringResponse = returnStringResponse;
    }

    public void setType(int type) {
        this.type = type;
    }
}
