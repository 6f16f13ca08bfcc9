/*
 * Carries a store name and a device ID, both set by the constructor and replaceable through
 * setters; the getters return whatever was last stored, including null.
 */
package com.lorrevo.android.rest.lorrevo.request;

public class ReferralStoreRequest {
    private String storeName;
    private String deviceID;

    public ReferralStoreRequest(String storeName, String deviceID) {
        this.storeName = storeName;
        this.deviceID = deviceID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
