/*
 * Holds a list of count entries with a status string. getData returns a new empty list for null,
 * and isUnRead classifies an entry by its status.
 */
package com.lorrevo.android.rest.internal.response;

import android.text.TextUtils;

import com.lorrevo.android.base.BaseStatus;

import java.util.ArrayList;

public class InboxCountResponse extends BaseStatus {
    ArrayList<Data> data;

    public ArrayList<Data> getData() {
        if (data == null) {
            return new ArrayList<>();
        } else {
            return data;
        }
    }

    public class Data {
        int count;
        String status;

        public int getCount() {
            return count;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Both null and "" make isEmpty true, so they return false. Otherwise the status is
         * compared to "unread" ignoring case, so "UNREAD" gives true and "read" gives false.
         */
        public boolean isUnRead() {
            if (TextUtils.isEmpty(status)) {
                return false;
            } else {
                return status.equalsIgnoreCase("unread");
            }
        }
    }

}
