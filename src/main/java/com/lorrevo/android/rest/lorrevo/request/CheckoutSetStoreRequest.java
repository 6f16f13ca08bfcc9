/*
 * Request body built by filling the nested AddressForm through its setters. It has no getters for
 * the form's fields, so the values are only written here and then serialized.
 */
package com.lorrevo.android.rest.lorrevo.request;

/**
 * Body of cart/address/store/{storeName}: who collects the order at the chosen store, sent as
 * {"addressForm":{countryIso,lastName,mobile,pickUpAddress}}.
 */
public class CheckoutSetStoreRequest {
    /**
     * Created with the request, so a caller can write getAddressForm().setMobile(...) without
     * first checking for null.
     */
    private AddressForm addressForm = new AddressForm();

    public AddressForm getAddressForm() {
        return addressForm;
    }

    public static class AddressForm {
        private String countryIso;
        private String lastName;
        private String mobile;
        /**
         * A primitive field, so it is false unless setPickUpAddress(true) is called.
         */
        private boolean pickUpAddress;

        public void setCountryIso(String countryIso) {
            this.countryIso = countryIso;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPickUpAddress(boolean pickUpAddress) {
            this.pickUpAddress = pickUpAddress;
        }
    }
}
