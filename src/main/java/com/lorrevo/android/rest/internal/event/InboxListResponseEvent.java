/*
 * Carries an InboxListResponse as a BaseEvent. The setter is named setResponse and the getter
 * getInboxResponse, and both use one field that is null until set.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.InboxListResponse;

public class InboxListResponseEvent extends BaseEvent {

    InboxListResponse inboxListResponse;

    public InboxListResponse getInboxResponse() {
        return inboxListResponse;
    }

    public void setResponse(InboxListResponse inboxListResponse) {
        this.inboxListResponse = inboxListResponse;
    }
}
