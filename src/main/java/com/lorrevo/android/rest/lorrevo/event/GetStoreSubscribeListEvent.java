/*
 * Holds a list of stores with no default; the getter returns null until a list is stored and
 * returns that same reference afterwards.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.Stores;

import java.util.ArrayList;

public class GetStoreSubscribeListEvent extends BaseEvent {

    ArrayList<Stores> responses;

    public ArrayList<Stores> getResponses() {
        return responses;
    }

    public void setResponses(ArrayList<Stores> responses) {
        this.responses = responses;
    }

}
