/*
 * Wraps one subscribe-store response. Its field is public, so other code may read or replace it
 * directly as well as through the getter and setter.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.SubscribeStoreRespose;

public class SubscribeStoreEvent extends BaseEvent {

    public SubscribeStoreRespose subscribeStoreRespose;

    public SubscribeStoreRespose getSubscribeStoreRespose() {
        return subscribeStoreRespose;
    }

    public void setSubscribeStoreRespose(SubscribeStoreRespose subscribeStoreRespose) {
        this.subscribeStoreRespose = subscribeStoreRespose;
    }
}
