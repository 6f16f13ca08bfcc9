/*
 * Adapter event for a tapped address, holding an address id, an AddressForm and a billing flag.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;
import com.lorrevo.android.rest.lorrevo.response.AddressForm;

public class DeliveryAddressBookRecyclerViewAdapterItemClickEvent extends BaseAdapterEvent {
    String addressId;
    private boolean isBillingAddress;
    /**
     * Public as well as exposed through accessors, so callers can also change it directly.
     */
    public AddressForm addressForm;

    public AddressForm getAddressForm() {
        return addressForm;
    }

    public void setAddressForm(AddressForm addressForm) {
        this.addressForm = addressForm;
    }

    /**
     * This is the only constructor, so every instance must state whether it concerns a billing
     * address. The id and the form stay null until they are set.
     */
    public DeliveryAddressBookRecyclerViewAdapterItemClickEvent(boolean isBillingAddress){
        this.isBillingAddress = isBillingAddress;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public boolean isBillingAddress() {
        return isBillingAddress;
    }

    public void setBillingAddress(boolean billingAddress) {
        isBillingAddress = billingAddress;
    }

}
