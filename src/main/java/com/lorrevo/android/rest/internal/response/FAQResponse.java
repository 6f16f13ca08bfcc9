package com.lorrevo.android.rest.internal.response;

import com.lorrevo.android.base.BaseStatus;

import java.util.ArrayList;

/**
 * Reply of setting/staticContent/list for the FAQ: a URL or HTML text (contentType "URL" or
 * other).
 */
public class FAQResponse extends BaseStatus {
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        private String content;
        private String contentType;

        public String getContent() {
            return content;
        }

        public String getContentType() {
            return contentType;
        }
    }
}
