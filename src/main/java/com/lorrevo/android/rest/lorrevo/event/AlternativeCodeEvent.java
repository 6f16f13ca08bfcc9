/*
 * Event wrapping an AlternativeCodeResponse on top of BaseEvent's fields. The field has no initial
 * value, so the getter returns null until the setter is called.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.AlternativeCodeResponse;

public class AlternativeCodeEvent extends BaseEvent {
    AlternativeCodeResponse alternativeCodeResponse;

    public AlternativeCodeResponse getAlternativeCodeResponse() {
        return alternativeCodeResponse;
    }

    public void setAlternativeCodeResponse(AlternativeCodeResponse alternativeCodeResponse) {
        this.alternativeCodeResponse = alternativeCodeResponse;
    }
}
