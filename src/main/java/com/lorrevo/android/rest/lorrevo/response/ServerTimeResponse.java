/*
 * Carries a single read-only long serverTime, plus ErrorCode error fields.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class ServerTimeResponse extends ErrorCode {
    long serverTime;

    public long getServerTime() {
        return serverTime;
    }
}
