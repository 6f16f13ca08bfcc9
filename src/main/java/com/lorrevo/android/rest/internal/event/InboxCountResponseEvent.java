/*
 * Carries an InboxCountResponse as a BaseEvent. The setter is named setResponse but the getter is
 * getInboxResponse, and both use the same field, which is null until set.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.InboxCountResponse;

public class InboxCountResponseEvent extends BaseEvent {

    InboxCountResponse inboxCountResponse;

    public InboxCountResponse getInboxResponse() {
        return inboxCountResponse;
    }

    public void setResponse(InboxCountResponse inboxCountResponse) {
        this.inboxCountResponse = inboxCountResponse;
    }
}
