/*
 * Event that tells a listener whether the address being added is a billing address. The
 * no-argument constructor leaves the flag false.
 */
package com.lorrevo.android.rest.updateEvent;

public class CheckoutHomeDeliveryBtnAddAddressClickEvent {

    private boolean isBillingAddress = false;

    public CheckoutHomeDeliveryBtnAddAddressClickEvent(){
    }

    public CheckoutHomeDeliveryBtnAddAddressClickEvent(boolean isBillingAddress){
        this.isBillingAddress = isBillingAddress;
    }

    public boolean isBillingAddress() {
        return isBillingAddress;
    }
}
