/*
 * Holds the status block of a server reply, which carries a code, a user message, a system
 * message, a time string and a redirect URL, on top of ErrorCode. Status is a non-static inner
 * class, so each instance belongs to a BaseStatus. redirectUrl is private and can be read only
 * through its getter.
 */
package com.lorrevo.android.base;

import com.lorrevo.android.rest.ErrorCode;

public class BaseStatus extends ErrorCode {

    public Status status;

    public Status getStatus() {
        return this.status;
    }

    public class Status {
        public int code;
        public String message;
        private String redirectUrl;
        public String sysMessage;
        public String systime;

        public int getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }

        public String getRedirectUrl() {
            return this.redirectUrl;
        }

        public String getSysMessage() {
            return this.sysMessage;
        }

        public String getSystime() {
            return this.systime;
        }
    }
}
