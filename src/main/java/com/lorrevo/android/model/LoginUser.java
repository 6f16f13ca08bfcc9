package com.lorrevo.android.model;

/**
 * One member who logged in on this device, kept in the login user list with whether Touch ID
 * log-in is enabled for that member.
 */
public class LoginUser {
    private String uid;
    private boolean enable;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
