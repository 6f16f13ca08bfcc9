package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.FriendGetFriendResponse;

/**
 * Refer A Friend Template Event
 */
public class FriendGetFriendTemplateResponseEvent extends BaseEvent {

    /**
     * Holds the refer a friend template response. getFriendGetFriendResponse returns null until
     * the setter has run.
     */
    FriendGetFriendResponse friendGetFriendResponse;

    public FriendGetFriendResponse getFriendGetFriendResponse() {
        return friendGetFriendResponse;
    }

    public void setFriendGetFriendResponse(FriendGetFriendResponse friendGetFriendResponse) {
        this.friendGetFriendResponse = friendGetFriendResponse;
    }
}
