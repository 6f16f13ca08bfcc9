package com.lorrevo.android.rest.lorrevo.request;

/**
 * Body of the one-click-pay calls: the signed payload the card service exchanges, {"payload":…}.
 */
public class PayloadRequest {
    private final String payload;

    public PayloadRequest(String payload) {
        this.payload = payload;
    }
}
