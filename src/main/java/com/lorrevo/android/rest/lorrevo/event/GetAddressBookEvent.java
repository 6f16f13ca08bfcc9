/*
 * Pairs an address book response with a separate address type string that its own setter fills;
 * both start null, and the type field is private while the response field is package-visible.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.GetAddressBookResponse;

public class GetAddressBookEvent extends BaseEvent {

    GetAddressBookResponse response;

    private String addressType;

    public String getAddressType() {
        return addressType;
    }

    public GetAddressBookResponse getResponse() {
        return response;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setResponse(GetAddressBookResponse response) {
        this.response = response;
    }
}
