package com.lorrevo.android.model;

import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.response.Entry;

import java.util.ArrayList;

/**
 * Result of a save-for-later call handed to the bag screens: the saved entries, or the error the
 * server gave.
 */
public class SaveForLaterModel extends ErrorCode {
    private ArrayList<Entry> entries;

    public ArrayList<Entry> getEntries() {
        return entries;
    }

    public void setEntries(ArrayList<Entry> entries) {
        this.entries = entries;
    }
}
