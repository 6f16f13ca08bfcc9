/*
 * Carries the keyword of a tapped recent search; it stays null until setKeyword is called.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;

/**
 * A recent search was tapped.
 */
public class ProductSearchRecentSearcgedOnClickEvent extends BaseEvent {
    String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
