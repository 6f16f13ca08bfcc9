package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;

/**
 * The close mark of a filter button was tapped: which kind of filter (type) and which value (id).
 */
public class ButtonWithButtonOnClickEvent extends BaseEvent {
    String type;
    String id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
