/*
 * Wraps a list of Boolean flags. The setter keeps the caller's own list, so later edits to that
 * list show through the getter.
 */
package com.lorrevo.android.rest.updateEvent;

import java.util.ArrayList;

public class InboxFragmentSelectAllEvent {
    ArrayList<Boolean> isSelecteAll;

    public ArrayList<Boolean> getIsSelecteAll() {
        return isSelecteAll;
    }

    public void setIsSelecteAll(ArrayList<Boolean> isSelecteAll) {
        this.isSelecteAll = isSelecteAll;
    }
}
