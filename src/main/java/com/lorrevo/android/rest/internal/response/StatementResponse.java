/*
 * Each Data entry is one statement, with its type, key, display name and content, where
 * contentType says how to read the content. The second constructor lets a screen wrap a list it
 * has already filtered in the same reply type.
 */
package com.lorrevo.android.rest.internal.response;

import com.lorrevo.android.base.BaseStatus;

import java.util.ArrayList;

/**
 * Reply of setting/statement/list: the terms and privacy statements. The screens also build one
 * from a filtered list of its entries.
 */
public class StatementResponse extends BaseStatus {
    private ArrayList<Data> data;

    /**
     * Leaves data null until parsing or a caller fills it.
     */
    public StatementResponse() {
    }

    public StatementResponse(ArrayList<Data> data) {
        // Keeps the given list itself, not a copy, so later changes to that list show through
        // getData.
        this.data = data;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        private String type;
        private String key;
        private String name;
        private String content;
        private String contentType;

        public String getType() {
            return type;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getContentType() {
            return contentType;
        }
    }
}
