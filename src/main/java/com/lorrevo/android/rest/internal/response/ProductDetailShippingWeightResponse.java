/*
 * Holds a list of ShippingWeight entries, each with content, contentType, key, title and type
 * strings. getData returns the list as set, null included, and setData replaces it outright.
 */
package com.lorrevo.android.rest.internal.response;

import com.lorrevo.android.base.BaseStatus;

import java.util.ArrayList;

public class ProductDetailShippingWeightResponse extends BaseStatus {

    private ArrayList<ShippingWeight> data;

    public ArrayList<ShippingWeight> getData() {
        return data;
    }

    public void setData(ArrayList<ShippingWeight> data) {
        this.data = data;
    }

    /**
     * Static nested class whose fields are package-private and have only getters, so outside this
     * package entries can be read but not changed.
     */
    public static class ShippingWeight {
        String content;
        String contentType;
        String key;
        String title;
        String type;

        public String getContent() {
            return content;
        }

        public String getContentType() {
            return contentType;
        }

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
