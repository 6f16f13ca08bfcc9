/*
 * Holds one credit card response reference, null until set; callers read back exactly the object
 * last passed to the setter.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.CreditCardResponse;

public class CreditCardEvent extends BaseEvent {



    CreditCardResponse response;

    public CreditCardResponse getResponse() {
        return response;
    }

    public void setResponse(CreditCardResponse response) {
        this.response = response;
    }

}
