/*
 * Carries a GetUserProfilePicResponse as a BaseEvent. It is null until setResponse runs, and
 * getResponse returns it unchanged.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.GetUserProfilePicResponse;

public class GetUserProfilePicResponseEvent extends BaseEvent {

    GetUserProfilePicResponse response;

    public GetUserProfilePicResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserProfilePicResponse response) {
        this.response = response;
    }
}
