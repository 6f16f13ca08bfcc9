/*
 * Adds a checked state to the base adapter event for a wish-list checkbox, false until set.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;

public class WishListAdapterUpdateCheckBoxEvent extends BaseAdapterEvent {

    public WishListAdapterUpdateCheckBoxEvent() {
    }

    boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

}
