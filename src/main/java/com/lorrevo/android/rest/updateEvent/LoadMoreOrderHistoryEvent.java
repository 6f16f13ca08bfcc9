/*
 * Holds one reload flag, which reads false until setReLoad(true) is called.
 */
package com.lorrevo.android.rest.updateEvent;

public class LoadMoreOrderHistoryEvent {
    boolean isReLoad;

    public boolean isReLoad() {
        return isReLoad;
    }

    public void setReLoad(boolean reLoad) {
        isReLoad = reLoad;
    }
}
