package com.lorrevo.android.model;

import p.b;
import p.d_2;

public class RecallAPIModel {

    /**
     * The fields are public, so direct writes and the setters change the same state.
     */
    public b call;
    public d_2 callback;

    public RecallAPIModel(b call, d_2 callback) {
        this.call = call;
        this.callback = callback;
    }

    public b getCall() {
        return call;
    }

    public d_2 getCallback() {
        return callback;
    }

    public void setCall(b call) {
        this.call = call;
    }

    public void setCallback(d_2 callback) {
        this.callback = callback;
    }
}
