/*
 * Holds one update flag, false by default.
 */
package com.lorrevo.android.rest.updateEvent;

public class UpdateStoreLocatorTut {
    boolean isUpdate;

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
