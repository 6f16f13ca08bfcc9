/*
 * Holds card responses, creating an empty list on first read when none was set.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.GetCardsResponse;

import java.util.ArrayList;

public class GetCardsEvent extends BaseEvent {

    ArrayList<GetCardsResponse> responses;

    public ArrayList<GetCardsResponse> getResponses() {
        // The new list is kept in the field, so items added to it persist for later reads.
        if (responses == null) {
            responses = new ArrayList<>();
        }
        return responses;
    }

    public void setResponses(ArrayList<GetCardsResponse> responses) {
        this.responses = responses;
    }
}
