/*
 * Holds a list of Data entries, each with color, departmentKey, icon and title strings. getData
 * swaps a null list for a new empty one, while the entry getters return the raw fields.
 */
package com.lorrevo.android.rest.internal.response;

import com.lorrevo.android.base.BaseStatus;

import java.util.ArrayList;

public class ChatRoomConfigResponse extends BaseStatus {
    public ArrayList<Data> data;

    /**
     * The empty list is not stored, so items added to it do not change the response.
     */
    public ArrayList<Data> getData() {
        if (data == null) {
            return new ArrayList<>();
        } else {
            return data;
        }
    }

    public class Data {
        public String color;
        public String departmentKey;
        public String icon;
        public String title;

        public String getColor() {
            return color;
        }

        public String getDepartmentKey() {
            return departmentKey;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }
}
