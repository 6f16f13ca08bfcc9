/*
 * Pairs a list position with a category ID string. When unset, position reads 0 and catId reads
 * null.
 */
package com.lorrevo.android.rest.updateEvent;

public class ProductCategoriesLandingEvent {
    int position;
    String catId;

    public int getPosition() {
        return position;
    }

    public String getCatId() {
        return catId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }
}
