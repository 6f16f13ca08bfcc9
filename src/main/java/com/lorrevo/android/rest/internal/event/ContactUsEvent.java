/*
 * Carries a ContactUsResponse and a type string in one BaseEvent. Both start null and are returned
 * exactly as they were set.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.ContactUsResponse;

/**
 * Contact us
 */
public class ContactUsEvent extends BaseEvent {

    ContactUsResponse ContactUsResponse;
    String type;

    public ContactUsResponse getContactUsResponse() {
        return ContactUsResponse;
    }

    /**
     * Unlike the static content events, this does no empty check and returns null when no type was
     * set.
     */
    public String getType() {
        return type;
    }

    public void setContactUsResponse(ContactUsResponse ContactUsResponse) {
        this.ContactUsResponse = ContactUsResponse;
    }

    public void setType(String type) {
        this.type = type;
    }
}
