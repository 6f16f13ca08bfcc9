/*
 * Pairs a Retrofit Call with a Callback. Both use raw types, so any response type fits, and the
 * fields are public as well as reachable through getters and setters.
 */
package com.lorrevo.android.model;

import retrofit2.Call;
import retrofit2.Callback;

public class RecallAPIModel {

    public Call call;
    public Callback callback;

    public RecallAPIModel(Call call, Callback callback) {
        this.call = call;
        this.callback = callback;
    }

    public Call getCall() {
        return call;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
