/*
 * Holds a list of state responses; the getter hands back the stored list itself, or null when no
 * list was set.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.StateResponse;

import java.util.ArrayList;

public class StateListEvent extends BaseEvent {

    ArrayList<StateResponse> responses;

    public ArrayList<StateResponse> getResponses() {
        return responses;
    }

    public void setResponses(ArrayList<StateResponse> responses) {
        this.responses = responses;
    }
}
