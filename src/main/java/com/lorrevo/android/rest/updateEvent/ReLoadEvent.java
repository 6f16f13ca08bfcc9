/*
 * Carries an int TAP and a String Type. TAP reads 0 and Type reads null until their setters run.
 */
package com.lorrevo.android.rest.updateEvent;

public class ReLoadEvent {
    int TAP;
    String Type;

    public int getTAP() {
        return TAP;
    }

    public String getType() {
        return Type;
    }

    public void setTAP(int TAP) {
        this.TAP = TAP;
    }

    public void setType(String type) {
        Type = type;
    }
}
