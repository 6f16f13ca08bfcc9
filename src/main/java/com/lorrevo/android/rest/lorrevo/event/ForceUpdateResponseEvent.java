/*
 * Holds a force-update response whose getter never returns null.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.ForceUpdateResponse;

public class ForceUpdateResponseEvent extends BaseEvent {

    ForceUpdateResponse forceUpdateResponse;

    public ForceUpdateResponse getForceUpdateResponse() {
        // While the field is null, each call builds a new empty response that is not stored, so
        // edits made to it are lost.
        return forceUpdateResponse == null ? new ForceUpdateResponse() : forceUpdateResponse;
    }

    public void setForceUpdateResponse(ForceUpdateResponse forceUpdateResponse) {
        this.forceUpdateResponse = forceUpdateResponse;
    }

}
