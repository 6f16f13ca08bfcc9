/*
 * Carries one product carousel from a server response, with its products, page limit, title and
 * view-all link, on top of whatever ErrorCode holds. Every getter hands back its field as is.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class IwaSingleProductCarousel extends ErrorCode {

    String category;
    String componentType;
    int maxPage;
    String name;
    /**
     * getProducts returns this same list and not a copy, so changes to it show in this object; it
     * is null when never set.
     */
    ArrayList<Product> products;
    String title;
    String uid;
    ViewAllLink viewAllLink;
    boolean showRanking;

    public String getCategory() {
        return category;
    }

    public String getComponentType() {
        return componentType;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public ViewAllLink getViewAllLink() {
        return viewAllLink;
    }

    public boolean isShowRanking() {
        return showRanking;
    }
}
