/*
 * Holds a promotions reply split into a list of Data items and a Status block. The Status block
 * has a numeric code, a message, a system message and a time value. Both nested classes are
 * static, so they can be created without an outer instance. Data exposes only getters, while
 * Status also has setters.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.google.gson.annotations.SerializedName;
import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class AllPromotionResponse extends ErrorCode {
    private ArrayList<Data> data;
    private Status status;

    public ArrayList<Data> getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    public static class Status {
        private int code;
        /**
         * Gson reads the JSON "message" key into messageX. Because it is typed as Object, it takes
         * whatever JSON shape arrives, such as a string, number, list or map, so callers must
         * check its type before using it.
         */
        @SerializedName("message")
        private Object messageX;
        private String sysMessage;
        private long systime;

        public int getCode() {
            return code;
        }

        public Object getMessageX() {
            return messageX;
        }

        public String getSysMessage() {
            return sysMessage;
        }

        public long getSystime() {
            return systime;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessageX(Object messageX) {
            this.messageX = messageX;
        }

        public void setSysMessage(String sysMessage) {
            this.sysMessage = sysMessage;
        }

        public void setSystime(long systime) {
            this.systime = systime;
        }
    }

    /**
     * One promotion item: a key, a title and a type, with content whose format is given by
     * contentType as text.
     */
    public static class Data {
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
