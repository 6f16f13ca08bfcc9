/*
 * Carries a ChatRoomConfigResponse as a BaseEvent. It is null until setResponse runs, and
 * getResponse returns it as stored.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.ChatRoomConfigResponse;

public class ChatRoomConfigEvent extends BaseEvent {

    ChatRoomConfigResponse response;

    public ChatRoomConfigResponse getResponse() {
        return response;
    }

    public void setResponse(ChatRoomConfigResponse response) {
        this.response = response;
    }
}
