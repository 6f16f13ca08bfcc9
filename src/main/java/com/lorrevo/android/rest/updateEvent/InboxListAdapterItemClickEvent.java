/*
 * Carries one InboxListResponse.Data entry alongside the fields inherited from BaseAdapterEvent.
 * The entry is stored by reference and stays null until setData is called.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;
import com.lorrevo.android.rest.internal.response.InboxListResponse;

public class InboxListAdapterItemClickEvent extends BaseAdapterEvent {
    InboxListResponse.Data data;

    public InboxListResponse.Data getData() {
        return data;
    }

    public void setData(InboxListResponse.Data data) {
        this.data = data;
    }
}
