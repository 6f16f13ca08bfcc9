package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;

import java.util.ArrayList;

/**
 * The tick state of every inbox row, by position.
 */
public class InboxCheckBoxOnSelectedEvent extends BaseEvent {
    ArrayList<Boolean> isSelected;

    public ArrayList<Boolean> getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(ArrayList<Boolean> isSelected) {
        this.isSelected = isSelected;
    }
}
