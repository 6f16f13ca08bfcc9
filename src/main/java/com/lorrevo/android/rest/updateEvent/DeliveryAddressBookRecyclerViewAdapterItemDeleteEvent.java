/*
 * Adapter event for deleting an address, carrying its id and its AddressForm. Unlike the click
 * event, it has no billing flag and uses the default constructor.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;
import com.lorrevo.android.rest.lorrevo.response.AddressForm;

public class DeliveryAddressBookRecyclerViewAdapterItemDeleteEvent extends BaseAdapterEvent {
    String addressId;
    /**
     * Public, so it can also be assigned without going through setAddressForm.
     */
    public AddressForm addressForm;

    public AddressForm getAddressForm() {
        return addressForm;
    }

    public void setAddressForm(AddressForm addressForm) {
        this.addressForm = addressForm;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }


}
