/*
 * Carries a single flag about fetching the location, false until set.
 */
package com.lorrevo.android.rest.updateEvent;

public class UpdateGoogleLocationEvent {
    private boolean isGetLocation;

    public UpdateGoogleLocationEvent() {
    }

    public boolean isGetLocation() {
        return isGetLocation;
    }

    public void setGetLocation(boolean getLocation) {
        isGetLocation = getLocation;
    }
}
