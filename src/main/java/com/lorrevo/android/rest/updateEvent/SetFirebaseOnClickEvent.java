package com.lorrevo.android.rest.updateEvent;

import android.os.Bundle;

import com.lorrevo.android.base.BaseEvent;

/**
 * A coupon was tapped; the analytics event to log and its values.
 */
public class SetFirebaseOnClickEvent extends BaseEvent {
    Bundle bundle;
    String eventType;

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
