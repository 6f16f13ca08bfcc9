/*
 * Carries an FAQResponse as a BaseEvent. The field is null until setFAQResponse runs, and the
 * getter returns it unchanged.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.FAQResponse;

/**
 * FAQ Event
 */
public class FAQEvent extends BaseEvent {

    FAQResponse FAQResponse;

    public FAQResponse getFAQResponse() {
        return FAQResponse;
    }

    public void setFAQResponse(FAQResponse FAQResponse) {
        this.FAQResponse = FAQResponse;
    }
}
