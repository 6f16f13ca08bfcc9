/*
 * Carries one update flag, publicly readable and false by default.
 */
package com.lorrevo.android.rest.updateEvent;

public class UpdateSubscribeDataEvent {

    public boolean isUpdate;

    public UpdateSubscribeDataEvent() {
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
