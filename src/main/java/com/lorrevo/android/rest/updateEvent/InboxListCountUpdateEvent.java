/*
 * Carries a read count and an unread count as two separate ints, each defaulting to zero. Nothing
 * links or checks them, so a sender must set both.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;

public class InboxListCountUpdateEvent extends BaseAdapterEvent {
    int readCount;
    int unreadCount;

    public int getReadCount() {
        return readCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
