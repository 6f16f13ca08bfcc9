package com.lorrevo.android.rest.internal.response;

import com.lorrevo.android.base.BaseStatus;

import java.util.ArrayList;

/**
 * Reply of setting/staticContent/list and the setting/pdp pages: titled contents, each a URL or
 * HTML text.
 */
public class StaticContentResponse extends BaseStatus {
    private ArrayList<StaticContentData> data;

    public ArrayList<StaticContentData> getData() {
        return data;
    }

    public static class StaticContentData {
        private String title;
        private String content;
        private String contentType;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getContentType() {
            return contentType;
        }
    }
}
