/*
 * Carries the keyword of a tapped search suggestion as a BaseEvent.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;

public class SearchSuggestionOnClickEvent extends BaseEvent {

    private String searchSuggestKeyWord;

    /**
     * The keyword has to be supplied when the event is built, and setSearchSuggestKeyWord can
     * replace it afterwards.
     */
    public SearchSuggestionOnClickEvent(String searchSuggestKeyWord) {
        this.searchSuggestKeyWord = searchSuggestKeyWord;
    }

    public String getSearchSuggestKeyWord() {
        return searchSuggestKeyWord;
    }

    public void setSearchSuggestKeyWord(String searchSuggestKeyWord) {
        this.searchSuggestKeyWord = searchSuggestKeyWord;
    }
}
