/*
 * Carries a ServerTimeResponse and an ecid string next to the ErrorCode fields; both start null
 * and are filled only through their setters.
 */
package com.lorrevo.android.model;

import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.response.ServerTimeResponse;

public class GetServerTimeModel extends ErrorCode {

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
