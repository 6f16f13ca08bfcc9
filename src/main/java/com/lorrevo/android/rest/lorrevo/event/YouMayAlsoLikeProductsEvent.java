/*
 * Carries a product list alongside two int tags, an event id and a tab position, each set through
 * its own setter and returned unchanged.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.YouMayAlsoLikeProducts;

import java.util.ArrayList;

public class YouMayAlsoLikeProductsEvent extends BaseEvent {
    ArrayList<YouMayAlsoLikeProducts> products;
    /**
     * This and tabPosition default to 0 when unset, so a real 0 cannot be told apart from a
     * missing value; the products list stays null until set.
     */
    int eventId;
    int tabPosition;

    public int getEventId() {
        return eventId;
    }

    public ArrayList<YouMayAlsoLikeProducts> getProducts() {
        return products;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setProducts(ArrayList<YouMayAlsoLikeProducts> products) {
        this.products = products;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }
}
