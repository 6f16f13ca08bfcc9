/*
 * Holds a string-result response in one mutable field; the field starts null, and the getter
 * returns it with no fallback or copy.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;

public class DeleteAddressEvent extends BaseEvent {

    ReturnStringResponse returnStringResponse;

    public ReturnStringResponse getReturnStringResponse() {
        return returnStringResponse;
    }

    public void setReturnStringResponse(ReturnStringResponse returnStringResponse) {
        this.returnStringResponse = returnStringResponse;
    }
}
