/*
 * Event pairing a one-click payment response with a type string. Unlike CartResponseEvent, its
 * getType returns the type exactly as stored, so it can return null.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.CathayBankOneClickPayResponse;

public class CathayBankOneClickEvent extends BaseEvent {
    CathayBankOneClickPayResponse response;
    String type;

    public CathayBankOneClickPayResponse getResponse() {
        return response;
    }

    public void setResponse(CathayBankOneClickPayResponse response) {
        this.response = response;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
