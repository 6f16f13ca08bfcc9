/*
 * Holds one public reload flag, which can be read and written both directly and through its
 * accessors.
 */
package com.lorrevo.android.rest.updateEvent;

public class ReLoadMCouponsListEvent {
    public boolean isReload;

    public boolean isReload() {
        return isReload;
    }

    public void setReload(boolean reload) {
        isReload = reload;
    }

}
