/*
 * Wraps a DataBean holding a token with its expiry, kept both as a long and as text; the shared
 * status fields come from BaseStatus rather than ErrorCode.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.base.BaseStatus;

public class SessionTokenResponse extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        // No null guard here, unlike the lazy getters in other response classes, so callers must
        // check for a missing data block.
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private long expiryTime;
        private String expiryTimeStr;
        private String token;

        public long getExpiryTime() {
            return expiryTime;
        }

        public String getExpiryTimeStr() {
            return expiryTimeStr;
        }

        public String getToken() {
            return token;
        }

        public void setExpiryTime(long expiryTime) {
            this.expiryTime = expiryTime;
        }

        public void setExpiryTimeStr(String expiryTimeStr) {
            this.expiryTimeStr = expiryTimeStr;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
