/*
 * Event carrying an AddressForm on top of BaseEvent's fields; the getter returns null until the
 * setter is called.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.AddressForm;

public class AddAddressEvent extends BaseEvent {

    AddressForm addressForm;

    public AddressForm getAddressForm() {
        return addressForm;
    }

    public void setAddressForm(AddressForm addressForm) {
        this.addressForm = addressForm;
    }
}
