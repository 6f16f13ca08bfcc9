/*
 * Holds one reload flag, which reads false until setReload is called.
 */
package com.lorrevo.android.rest.updateEvent;

public class HomePageDoubleClickEvent {
    boolean isReload;

    public boolean isReload() {
        return isReload;
    }

    public void setReload(boolean reload) {
        isReload = reload;
    }
}
