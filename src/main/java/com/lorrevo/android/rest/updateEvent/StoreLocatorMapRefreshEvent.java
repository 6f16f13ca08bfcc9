/*
 * Carries two settings for refreshing the store-locator map: whether a button is shown and a
 * bottom margin, both defaulting to false and 0.
 */
package com.lorrevo.android.rest.updateEvent;

public class StoreLocatorMapRefreshEvent {
    boolean showButton;

    int bottomMargin;

    public int getBottomMargin() {
        return bottomMargin;
    }

    public boolean isShowButton() {
        return showButton;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

}
