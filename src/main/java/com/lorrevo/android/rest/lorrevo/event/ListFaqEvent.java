/*
 * Carries a ListFaqResponse on a BaseEvent subtype.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.ListFaqResponse;

public class ListFaqEvent extends BaseEvent{
    /**
     * Starts as an empty response, so the getter returns a non-null object unless the setter is
     * given null.
     */
    ListFaqResponse listFaqResponse = new ListFaqResponse();

    public ListFaqResponse getListFaqResponse() {
        return listFaqResponse;
    }

    public void setListFaqResponse(ListFaqResponse listFaqResponse) {
        this.listFaqResponse = listFaqResponse;
    }
}
