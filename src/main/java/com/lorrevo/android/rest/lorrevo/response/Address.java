/*
 * Models a stored customer address with name, contact, birth date, many regional address parts,
 * and flags for billing, shipping, default and contact use. getAddress builds one two-line string
 * from the phone prefix, the mobile number and the display lines, using getIwaPhonePrefix,
 * getMobilePhone and getFullAddressForDisplay. Some getters turn null or empty values into an
 * empty string while the rest return the raw field, so callers must know which kind they are
 * calling. The only setter is setStreetName. Country and Region are inner classes tied to an
 * enclosing Address.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.utils.StringUtils;

import java.util.ArrayList;

public class Address extends ErrorCode {

    String alley;
    String barangay;
    boolean billingAddress;
    String building;
    String city;
    String cityOrMunicipality;
    String companyName;
    boolean contactAddress;
    Country country;
    String dayOfBirth;
    boolean defaultAddress;
    String district;
    String districtCode;
    String districtText;
    String email;
    String extension;
    String firstName;
    String floor;
    String formattedAddress;
    ArrayList<String> fullAddressForDisplay;
    String gender;
    String houseOrBuildingNumber;
    String id;
    String isPickUpAddress;
    String iwaNationalID;
    String iwaPhonePrefix;
    IwaState iwaState;
    String iwaWard;
    String lane;
    String lastName;
    String line1;
    String line2;
    String line3;
    String mobilePhone;
    String monthOfBirth;
    String moo;
    String no;
    String otherLangFirstName;
    String otherLangLastName;
    String phone;
    String phone2;
    /**
     * postCode and postalCode are separate fields with separate getters; nothing in this class
     * copies one into the other.
     */
    String postCode;
    String postalCode;
    String province;
    String qasData;
    /**
     * The Region object has no getter here, so region values reach callers only through the
     * regionCode and regionText strings.
     */
    Region region;
    String regionCode;
    String regionText;
    String room;
    String section;
    boolean shippingAddress;
    String soi;
    boolean specialAddress;
    String state;
    String streetName;
    String streetNumber;
    String subDistrict;
    String title;
    String titleCode;
    String town;
    String village;
    String villageOrBuilding;
    boolean visibleInAddressBook;
    String yearOfBirth;

    /**
     * The prefix is written as "+(prefix) " only when it is non-empty. Example: prefix "63",
     * mobile "9171234567" and display lines ["12 Main St", "Cebu"] give "+(63) 9171234567\n12 Main
     * St, Cebu". With no prefix and no phone, the result starts with the newline.
     */
    public String getAddress() {
        return (!TextUtils.isEmpty(getIwaPhonePrefix())
                ? "+(" + getIwaPhonePrefix() + ") "
                : "")
               + StringUtils.emptyIfNull(getMobilePhone())
               + "\n" + getFullAddressForDisplay();
    }

    /**
     * Null and empty both come back as "", so callers can concatenate without null checks. The
     * first-name, last-name, floor, id, phone-prefix, lane, mobile, room, section and street
     * getters use the same guard, while the remaining getters can return null.
     */
    public String getAlley() {
        return TextUtils.isEmpty(alley) ? "" : alley;
    }

    public String getBarangay() {
        return barangay;
    }

    public String getBuilding() {
        return building;
    }

    public String getCity() {
        return city;
    }

    public String getCityOrMunicipality() {
        return cityOrMunicipality;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Country getCountry() {
        return country;
    }

    public String getDayOfBirth() {
        return dayOfBirth;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictText() {
        return districtText;
    }

    public String getEmail() {
        return email;
    }

    public String getExtension() {
        return extension;
    }

    public String getFirstName() {
        return TextUtils.isEmpty(firstName) ? "" : firstName;
    }

    public String getFloor() {
        return TextUtils.isEmpty(floor) ? "" : floor;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    /**
     * Joins the display lines without list brackets; empty when there are none.
     */
    public String getFullAddressForDisplay() {
        if (fullAddressForDisplay == null) {
            return "";
        }
        // ArrayList.toString separates entries with ", ". The replace calls also strip any bracket
        // characters that appear inside the entries themselves.
        return fullAddressForDisplay.toString().replace("[", "").replace("]", "");
    }

    /**
     * Returns the underlying list itself, so changes made through it show up in
     * getFullAddressForDisplay and getAddress.
     */
    public ArrayList<String> getFullAddressForDisplayRawValue() {
        return fullAddressForDisplay;
    }

    public String getGender() {
        return gender;
    }

    public String getHouseOrBuildingNumber() {
        return houseOrBuildingNumber;
    }

    public String getId() {
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public String getIsPickUpAddress() {
        return isPickUpAddress;
    }

    public String getIwaNationalID() {
        return iwaNationalID;
    }

    public String getIwaPhonePrefix() {
        return TextUtils.isEmpty(iwaPhonePrefix) ? "" : iwaPhonePrefix;
    }

    public IwaState getIwaState() {
        return iwaState;
    }

    public String getLane() {
        return TextUtils.isEmpty(lane) ? "" : lane;
    }

    public String getLastName() {
        return TextUtils.isEmpty(lastName) ? "" : lastName;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getLine3() {
        return line3;
    }

    public String getMobilePhone() {
        return TextUtils.isEmpty(mobilePhone) ? "" : mobilePhone;
    }

    public String getMonthOfBirth() {
        return monthOfBirth;
    }

    public String getMoo() {
        return moo;
    }

    public String getNo() {
        return no;
    }

    public String getOtherLangFirstName() {
        return otherLangFirstName;
    }

    public String getOtherLangLastName() {
        return otherLangLastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProvince() {
        return province;
    }

    public String getQasData() {
        return qasData;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionText() {
        return regionText;
    }

    public String getRoom() {
        return TextUtils.isEmpty(room) ? "" : room;
    }

    public String getSection() {
        return TextUtils.isEmpty(section) ? "" : section;
    }

    public String getSoi() {
        return soi;
    }

    public String getState() {
        return state;
    }

    public String getStreetName() {
        return TextUtils.isEmpty(streetName) ? "" : streetName;
    }

    public String getStreetNumber() {
        return TextUtils.isEmpty(streetNumber) ? "" : streetNumber;
    }

    public String getSubDistrict() {
        return subDistrict;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public String getTown() {
        return town;
    }

    public String getVillage() {
        return village;
    }

    public String getVillageOrBuilding() {
        return villageOrBuilding;
    }

    /**
     * Returns the iwaWard field, even though the getter name leaves out that prefix.
     */
    public String getWard() {
        return iwaWard;
    }

    public String getYearOfBirth() {
        return yearOfBirth;
    }

    public boolean isBillingAddress() {
        return billingAddress;
    }

    public boolean isContactAddress() {
        return contactAddress;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public boolean isShippingAddress() {
        return shippingAddress;
    }

    public boolean isSpecialAddress() {
        return specialAddress;
    }

    public boolean isVisibleInAddressBook() {
        return visibleInAddressBook;
    }


    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    /**
     * All three fields are private and have no accessors; under Java nesting rules, only code
     * inside Address can read them.
     */
    public class Region {
        private String countryIso;
        private String isocode;
        private String name;
    }

    /**
     * Inner class carrying the country's ISO code and name; each instance belongs to an enclosing
     * Address.
     */
    public class Country {
        String isocode;
        String name;

        public String getIsocode() {
            return isocode;
        }

        public String getName() {
            return name;
        }
    }
}
