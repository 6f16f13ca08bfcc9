/*
 * Event carrying a CreditCardRequest for a rename action. The request is stored by reference, not
 * copied.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.rest.lorrevo.request.CreditCardRequest;

public class CreditCardManagementAdapterBtnReNameEvent {

    CreditCardRequest creditCardRequest;

    public CreditCardRequest getCreditCardRequest() {
        return creditCardRequest;
    }

    public void setCreditCardRequest(CreditCardRequest creditCardRequest) {
        this.creditCardRequest = creditCardRequest;
    }


}
