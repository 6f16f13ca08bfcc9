/*
 * Holds a list of delivery option entries, each with text fields and an int sequence. getData
 * replaces a null list with a new, unstored empty one.
 */
package com.lorrevo.android.rest.internal.response;

import com.lorrevo.android.base.BaseStatus;

import java.util.ArrayList;

public class DeliveryOptionsResponse extends BaseStatus {
    ArrayList<Data> data;

    public ArrayList<Data> getData() {
        if (data == null) {
            return new ArrayList<>();
        } else {
            return data;
        }
    }

    public class Data {
        String displayText;
        String image;
        String mapTo;
        /**
         * A primitive int, so an entry that never gets a sequence reads 0 instead of null. Such
         * entries cannot be told apart from a real 0.
         */
        int sequence;
        String status;
        String title;

        public String getDisplayText() {
            return displayText;
        }

        public String getImage() {
            return image;
        }

        public String getMapTo() {
            return mapTo;
        }

        public int getSequence() {
            return sequence;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }

}
