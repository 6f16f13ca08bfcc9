/*
 * Carries an int type. An unset type reads 0, the same value as TAG_WRITE_REVIEW.
 */
package com.lorrevo.android.rest.updateEvent;

public class ProductDescriptionHandlePageChangeEvent {
    public final int TAG_WRITE_REVIEW = 0;
    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
