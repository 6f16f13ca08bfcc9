/*
 * Pairs a BaseStatus result with the status string that was sent, so receivers know which inbox
 * status change the result belongs to. Both fields start null.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.base.BaseStatus;

public class UpdateInboxStatusResponseEvent extends BaseEvent {

    BaseStatus response;
    String status;

    public BaseStatus getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }

    public void setResponse(BaseStatus response) {
        this.response = response;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
