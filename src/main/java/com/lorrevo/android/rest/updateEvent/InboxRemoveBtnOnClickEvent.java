/*
 * Holds one remove flag, which reads false until setRemove(true) is called.
 */
package com.lorrevo.android.rest.updateEvent;

public class InboxRemoveBtnOnClickEvent {
    boolean isRemove;

    public boolean isRemove() {
        return isRemove;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }
}
