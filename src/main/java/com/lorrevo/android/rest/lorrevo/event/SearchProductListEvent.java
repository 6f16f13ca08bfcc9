/*
 * Pairs a list of search product results with a keyword string, both stored by plain setters and
 * returned unchanged by the getters.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.SearchProductResponse;

import java.util.ArrayList;

public class SearchProductListEvent extends BaseEvent {

    /**
     * Package-private and null until set; the getter returns this same list, so a reader who
     * changes it changes the stored one.
     */
    ArrayList<SearchProductResponse> searchProductResponse;
    String keyword;

    public ArrayList<SearchProductResponse> getSearchProductResponse() {
        return searchProductResponse;
    }

    public void setSearchProductResponse(ArrayList<SearchProductResponse> searchProductResponse) {
        this.searchProductResponse = searchProductResponse;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
