/*
 * Carries an UpdateUserProfilePicResponse as a BaseEvent. It is null until setResponse runs, and
 * getResponse returns it as stored.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.UpdateUserProfilePicResponse;

public class UpdateUserProfilePicResponseEvent extends BaseEvent {

    UpdateUserProfilePicResponse response;

    public UpdateUserProfilePicResponse getResponse() {
        return response;
    }

    public void setResponse(UpdateUserProfilePicResponse response) {
        this.response = response;
    }
}
