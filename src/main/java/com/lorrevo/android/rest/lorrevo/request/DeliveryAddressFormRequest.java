/*
 * Wraps one AddressFormRequest in a public addressForm field, which stays null until it is set or
 * assigned.
 */
package com.lorrevo.android.rest.lorrevo.request;

public class DeliveryAddressFormRequest {
	public AddressFormRequest addressForm;

	public AddressFormRequest getAddressForm() {
		return addressForm;
	}

	public void setAddressForm(AddressFormRequest addressForm) {
		this.addressForm = addressForm;
	}
}
