/*
 * Carries a store name and a type string on top of BaseEvent's fields.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;

public class NewAndSpecialProductClickEvent extends BaseEvent {
    /**
     * The field name is capitalised, so setStoreName can assign it without this, because the
     * parameter differs in case.
     */
    String StoreName;
    String type;

    public String getStoreName() {
        return StoreName;
    }

    public String getType() {
        return type;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
