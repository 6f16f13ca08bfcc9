/*
 * Holds an invoice registration response; nothing is validated or copied, so the getter returns
 * null until a response is stored.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.InvoiceRegistrationResponse;

public class GetInvoiceRegistrationEvent extends BaseEvent {

    InvoiceRegistrationResponse response;

    public InvoiceRegistrationResponse getResponse() {
        return response;
    }

    public void setResponse(InvoiceRegistrationResponse response) {
        this.response = response;
    }
}
