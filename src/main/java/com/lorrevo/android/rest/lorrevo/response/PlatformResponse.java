/*
 * Holds per-platform values and URLs for Android and iOS plus a forceUpdate value, all as Strings
 * with getters and setters.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class PlatformResponse extends ErrorCode {

    /**
     * forceUpdate is a String rather than a boolean, so callers must interpret its text
     * themselves. A null value means it was never set.
     */
    private String android, android_url, forceUpdate, ios, ios_url;

    public String getAndroid() {
        return android;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getIos() {
        return ios;
    }

    public String getIos_url() {
        return ios_url;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public void setIos_url(String ios_url) {
        this.ios_url = ios_url;
    }
}
