/*
 * Carries a TutorialPageListResponse as a BaseEvent. It is null until setResponse runs, and
 * getResponse returns it unchanged.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.TutorialPageListResponse;

public class TutorialPageListEvent extends BaseEvent {

    TutorialPageListResponse response;

    public TutorialPageListResponse getResponse() {
        return response;
    }

    public void setResponse(TutorialPageListResponse response) {
        this.response = response;
    }
}
