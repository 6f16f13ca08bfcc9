/*
 * Carries one search string, and getSearchString returns null until setSearchString has run.
 */
package com.lorrevo.android.rest.updateEvent;

public class HotSearchItemOnclickEvent {
    String searchString;

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }
}
