/*
 * Carries a list of video responses, null until set; callers receive the same list object that was
 * stored, not a copy.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.VideoResponse;

import java.util.ArrayList;

public class GetMoreVideoEvent extends BaseEvent {

    ArrayList<VideoResponse> responses;

    public ArrayList<VideoResponse> getResponses() {
        return responses;
    }

    public void setResponses(ArrayList<VideoResponse> responses) {
        this.responses = responses;
    }
}
