/*
 * Carries an AppConfig as a BaseEvent under the friend-get-friend name, so receivers read the
 * template data from that config object. It stays null until its setter runs.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.AppConfig;

/**
 * Refer A Friend Template Event
 */
public class FriendGetFriendTemplateResponseEvent extends BaseEvent {

    AppConfig friendGetFriendResponse;

    public AppConfig getFriendGetFriendResponse() {
        return friendGetFriendResponse;
    }

    public void setFriendGetFriendResponse(AppConfig friendGetFriendResponse) {
        this.friendGetFriendResponse = friendGetFriendResponse;
    }
}
