/*
 * Models a response made of a status block and a list of DataBean entries, each with content,
 * content type, key, title and type. Gson binds the JSON key message to a renamed field, and the
 * getters and setters pass values through unchanged.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.google.gson.annotations.SerializedName;
import com.lorrevo.android.rest.ErrorCode;

import java.util.List;

public class MemberBenefitResponse extends ErrorCode{


    /**
     * content : 7
     * contentType : 8
     * key : 9
     * title : 10
     * type : 11
     */

    private List<DataBean> data;
    /**
     * code : 0
     * message :
     * sysMessage :
     * systime : 1485750190430
     */

    private StatusBean status;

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

    /**
     * Both key and title are typed Object, so a JSON string arrives as a String and a nested
     * object as a Gson map. Check the runtime type before casting; unlike the FAQ entry, title has
     * no String getter here.
     */
    public static class DataBean {
        private String content;
        private String contentType;
        private Object key;
        private Object title;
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

        public Object getTitle() {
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

        public void setTitle(Object title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class StatusBean {
        /**
         * A primitive int, so it reads 0 when the status carries no code, the same value the
         * sample shows.
         */
        private int code;
        /**
         * Binds the JSON key message to messageX; the field's own name is never used as a key.
         */
        @SerializedName("message")
        private Object messageX;
        private String sysMessage;
        /**
         * A long, because the sample value 1485750190430 exceeds the int maximum of 2147483647.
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
}
