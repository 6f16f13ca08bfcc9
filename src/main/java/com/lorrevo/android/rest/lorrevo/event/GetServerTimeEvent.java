/*
 * Pairs a server time response with an ecid string that is set separately; both start null, and
 * each getter returns its value exactly as last stored.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.ServerTimeResponse;

public class GetServerTimeEvent extends BaseEvent {

    ServerTimeResponse response;
    private String ecid;


    public String getEcid() {
        return ecid;
    }

    public ServerTimeResponse getResponse() {
        return response;
    }

    public void setEcid(String ecid) {
        this.ecid = ecid;
    }

    public void setResponse(ServerTimeResponse response) {
        this.response = response;
    }


}
