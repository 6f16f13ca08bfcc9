/*
 * Exposes four string values through getters only; nothing in the class assigns them, so a new
 * instance returns null from every getter.
 */
package com.lorrevo.android.rest.lorrevo.request;

public class CathayBankOneClickPayRequest {
    private String signature;
    private String message;
    private String udid;
    private String randomId;

    public String getMessage() {
        return message;
    }

    public String getRandomId() {
        return randomId;
    }

    public String getSignature() {
        return signature;
    }

    public String getUdid() {
        return udid;
    }
}
