/*
 * Models a list response as a status block plus a data list of DataBean entries, each with
 * content, content type, key, title and type. Gson annotations bind JSON keys to fields, and plain
 * getter and setter pairs expose both parts without checks.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.google.gson.annotations.SerializedName;
import com.lorrevo.android.rest.ErrorCode;

import java.util.List;

public class ListFaqResponse extends ErrorCode {

    /**
     * Null until set; no default status object is created.
     */
    private StatusBean status;
    /**
     * content : 7
     * contentType : 8
     * key : 9
     * title : 10
     * type : 11
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public static class StatusBean {
        /**
         * code : 0
         * message :
         * sysMessage :
         * systime : 1496973290642
         */

        private int code;
        /**
         * Gson reads the JSON key message into messageX. Because the field is declared as Object,
         * a text value arrives as a String and a nested object arrives as a Gson map.
         */
        @SerializedName("message")
        private Object messageX;
        private String sysMessage;
        /**
         * A long, because the sample value 1496973290642 is far above the int maximum of
         * 2147483647.
         */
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

    public static class DataBean {
        private String content;
        private String contentType;
        /**
         * Typed Object because its JSON type is not fixed here; check the runtime type before
         * casting.
         */
        private Object key;
        /**
         * The serialized name equals the field name, so the JSON key stays title even though the
         * accessors are named getTitleX and setTitleX.
         */
        @SerializedName("title")
        private String title;
        private String type;

        public String getContent() {
            return content;
        }

        public String getContentType() {
            return contentType;
        }

        public Object getKey() {
            return key;
        }

        public String getTitleX() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setKey(Object key) {
            this.key = key;
        }

        public void setTitleX(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
