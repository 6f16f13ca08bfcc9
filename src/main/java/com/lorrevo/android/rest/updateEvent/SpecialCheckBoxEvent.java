/*
 * Carries a position, a checked flag and an untyped Object on top of BaseEvent's fields.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;

public class SpecialCheckBoxEvent extends BaseEvent {
    private int position;
    private boolean isChecked;
    /**
     * Typed as Object, so readers must cast it and know what the sender stored. It stays null
     * until setObject runs.
     */
    private Object object;

    public Object getObject() {
        return object;
    }

    public int getPosition() {
        return position;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
