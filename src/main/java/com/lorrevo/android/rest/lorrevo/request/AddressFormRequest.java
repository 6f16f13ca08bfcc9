/*
 * Collects one address form's values, set through setters or the public fields, and
 * getAddressFormJson turns a subset of them into a Gson tree shaped as {"addressForm": {...}}. The
 * tree is rebuilt from the current field values on every call, so the setters must run before it
 * is requested. Only the fifteen keys written in getAddressFormJson reach that tree. Other fields,
 * such as townCity, postalCode, email and the default-delivery flag, stay on the object only.
 */
package com.lorrevo.android.rest.lorrevo.request;

import com.google.gson.JsonObject;

public class AddressFormRequest {

    /**
     * Defaults to false and is written to JSON under the key isDefaultBillingAddress, keeping the
     * is prefix that setDefaultBillingAddress drops.
     */
    private boolean isDefaultBillingAddress;

    private boolean isDefaultShippingAddress;

    /**
     * Has a getter and a setter but is not written by getAddressFormJson.
     */
    private boolean isDefaultDeliveryAddress;

    /**
     * Public, so callers can assign it directly as well as through setExtensionNo; both write the
     * same field.
     */
    public String extensionNo;

    public String iwaPhonePrefix;

    public String phone2;

    public String iwaTaxCode;

    public String iwaWard;

    /**
     * Package-private with no initializer, so it is false until setBillingAddress changes it;
     * getAddressFormJson writes it as a JSON boolean.
     */
    boolean billingAddress;

    public String streetName;

    public String streetNumber;

    public String townCity;

    public String province;

    public String countryIso;

    public String lastName;

    public String landLine;

    public String district;

    public String regionCode;

    public String postalCode;

    public String state;

    public String email;

    public String mobile;

    public String firstName;

    public String districtCode;
    /**
     * Kept apart from postalCode; each has its own setter, and neither is written to the JSON.
     */
    public String postcode;

    boolean shippingAddress;

    public boolean isBillingAddress() {
        return billingAddress;
    }

    public boolean isDefaultBillingAddress() {
        return isDefaultBillingAddress;
    }

    public boolean isDefaultDeliveryAddress() {
        return isDefaultDeliveryAddress;
    }

    public boolean isDefaultShippingAddress() {
        return isDefaultShippingAddress;
    }

    public boolean isShippingAddress() {
        return shippingAddress;
    }

    public void setBillingAddress(boolean billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setCountryIso(String countryIso) {
        this.countryIso = countryIso;
    }

    public void setDefaultBillingAddress(boolean defaultBillingAddress) {
        isDefaultBillingAddress = defaultBillingAddress;
    }

    public void setDefaultDeliveryAddress(boolean defaultDeliveryAddress) {
        isDefaultDeliveryAddress = defaultDeliveryAddress;
    }

    public void setDefaultShippingAddress(boolean defaultShippingAddress) {
        isDefaultShippingAddress = defaultShippingAddress;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtensionNo(String extensionNo) {
        this.extensionNo = extensionNo;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIwaPhonePrefix(String iwaPhonePrefix) {
        this.iwaPhonePrefix = iwaPhonePrefix;
    }

    public void setIwaTaxCode(String iwaTaxCode) {
        this.iwaTaxCode = iwaTaxCode;
    }

    public void setIwaWard(String iwaWard) {
        this.iwaWard = iwaWard;
    }

    public void setLandLine(String landLine) {
        this.landLine = landLine;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setShippingAddress(boolean shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setTownCity(String townCity) {
        this.townCity = townCity;
    }

    /**
     * The only String getter here; the other text fields are read directly, since they are public.
     */
    public String getStreetNumber() {
        return streetNumber;
    }

    /**
     * Creates a new outer object and a new inner object on each call, so two calls never share a
     * tree and later setter calls do not alter an earlier result.
     */
    public JsonObject getAddressFormJson() {
        JsonObject addressForm = new JsonObject();

        JsonObject addressField = new JsonObject();

        // Gson's addProperty stores a null string as JSON null, so unset text fields still appear
        // as keys; for example, with only firstName set, countryIso maps to null.
        addressField.addProperty("countryIso", countryIso);
        addressField.addProperty("firstName", firstName);
        addressField.addProperty("streetName", streetName);
        addressField.addProperty("mobile", mobile);
        addressField.addProperty("district", district);
        addressField.addProperty("province", province);
        addressField.addProperty("lastName", lastName);
        addressField.addProperty("iwaWard", iwaWard);
        addressField.addProperty("iwaTaxCode", iwaTaxCode);
        addressField.addProperty("streetNumber", streetNumber);
        // Primitive booleans are always written as true or false, never null, so unset flags come
        // out as false.
        addressField.addProperty("billingAddress", billingAddress);
        addressField.addProperty("shippingAddress", shippingAddress);
        addressField.addProperty("isDefaultShippingAddress", isDefaultShippingAddress);
        addressField.addProperty("isDefaultBillingAddress", isDefaultBillingAddress);
        addressField.addProperty("iwaPhonePrefix", iwaPhonePrefix);

        addressForm.add("addressForm", addressField);

        return addressForm;
    }
}
