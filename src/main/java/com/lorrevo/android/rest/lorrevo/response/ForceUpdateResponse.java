/*
 * Holds version-update data: platform, hard and soft versions with their messages, download URL,
 * id and update time, all in a Data object on top of BaseStatus. getData creates and keeps an
 * empty Data when none is set. Callers can therefore read its fields without a null check, and
 * those fields then read null or 0.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.base.BaseStatus;

public class ForceUpdateResponse extends BaseStatus {

    public Data getData() {
        if (data == null) {
            data = new Data();
        }
        return data;
    }

    public Data data;

    /**
     * An inner, non-static class; getData supplies the needed enclosing instance implicitly when
     * it creates one.
     */
    public class Data {
        public String updatedAt;
        public String platform;
        public String hardVersion;
        public String hardMessage;
        public int id;
        public String softMessage;
        public String softVersion;
        public String downloadUrl;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getHardMessage() {
            return hardMessage;
        }

        public String getHardVersion() {
            return hardVersion;
        }

        public int getId() {
            return id;
        }

        public String getPlatform() {
            return platform;
        }

        public String getSoftMessage() {
            return softMessage;
        }

        public String getSoftVersion() {
            return softVersion;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }
}
