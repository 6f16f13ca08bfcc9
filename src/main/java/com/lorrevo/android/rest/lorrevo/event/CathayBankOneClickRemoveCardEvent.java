/*
 * Carries a one-click pay response and a free-form type string in a mutable holder; both fields
 * start null, are set and read independently, and neither value is checked.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.CathayBankOneClickPayResponse;

public class CathayBankOneClickRemoveCardEvent extends BaseEvent {


    CathayBankOneClickPayResponse response;
    String type;


    public CathayBankOneClickPayResponse getResponse() {
        return response;
    }
    public String getType(){return type;}

    public void setResponse(CathayBankOneClickPayResponse response) {
        this.response = response;
    }
    public void setType(String type) {
        this.type = type;
    }
}
