/*
 * Event carrying a single boolean flag, readable both as a public field and through its accessors.
 */
package com.lorrevo.android.rest.updateEvent;

public class CallWishListEvent {

   public boolean isCallWishList;

    public boolean isCallWishList() {
        return isCallWishList;
    }

    public void setCallWishList(boolean callWishList) {
        isCallWishList = callWishList;
    }
}
