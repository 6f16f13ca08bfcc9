/*
 * Event that hands a list of saved-for-later entries to its listeners. The list is passed by
 * reference and is null until setEntries is called.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.Entry;

import java.util.ArrayList;

/**
 * Carries the entries saved for later.
 */
public class GetSavedForLaterListResponseEvent extends BaseEvent {
    ArrayList<Entry> entries;

    public ArrayList<Entry> getEntries() {
        return entries;
    }

    public void setEntries(ArrayList<Entry> entries) {
        this.entries = entries;
    }
}
