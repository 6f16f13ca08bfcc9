/*
 * Holds an editable address with the same kinds of fields as Address, but every data field is
 * public, so form code can read and write them directly. Compared with Address, region and
 * specialAddress are plain strings, an iwaTaxCode field is added, and there is a postalCode but no
 * postCode. Three private flags for default delivery, billing and shipping are written only
 * through their setters. getAddress joins the phone prefix, mobile number and display lines into a
 * two-line string, and getFullAddressForDisplay flattens the list. Most getters return fields
 * unchanged, so they can yield null.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.utils.StringUtils;

import java.util.ArrayList;

public class AddressForm extends ErrorCode {

    /**
     * Constant equal to the class's simple name.
     */
    public static final String CLASSTAG = "AddressForm";


    public String alley;
    public String barangay;
    public boolean billingAddress;
    public String building;
    public String city;
    public String cityOrMunicipality;
    public String companyName;
    public boolean contactAddress;
    public Country country;
    public String dayOfBirth;
    public boolean defaultAddress;
    public String district;
    public String districtCode;
    public String districtText;
    public String email;
    public String extension;
    public String firstName;
    public String floor;
    public String formattedAddress;
    public ArrayList<String> fullAddressForDisplay;
    public String gender;
    public String houseOrBuildingNumber;
    public String id;
    public String isPickUpAddress;
    /**
     * These three flags are private, unlike the other fields, so within the class their only
     * writers are the setters further down; they default to false.
     */
    private boolean isDefaultDeliveryAddress;
    private boolean isDefaultBillingAddress;
    private boolean isDefaultShippingAddress;

    public String iwaNationalID;
    public String iwaPhonePrefix;
    public IwaState iwaState;
    public String iwaTaxCode;
    public String iwaWard;
    public String lane;
    public String lastName;
    public String line1;
    public String line2;
    public String line3;
    public String mobilePhone;
    public String monthOfBirth;
    public String moo;
    public String no;
    public String otherLangFirstName;
    public String otherLangLastName;
    public String phone;
    public String phone2;
    public String postalCode;
    public String province;
    public String qasData;
    /**
     * A plain string here, whereas Address holds a Region object.
     */
    public String region;
    public String regionCode;
    public String regionText;
    public String room;
    public String section;
    public boolean shippingAddress;
    public String soi;
    /**
     * A String here, whereas Address stores specialAddress as a boolean, so code that copies
     * between the two classes has to convert it.
     */
    public String specialAddress;
    public String state;
    public String streetName;
    public String streetNumber;
    public String subDistrict;
    public String title;
    public String titleCode;
    public String town;
    public String village;
    public String villageOrBuilding;
    public boolean visibleInAddressBook;
    public String yearOfBirth;


    public AddressForm.Country getCountry() {
        return country;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAlley() {
        return alley;
    }

    public String getDayOfBirth() {
        return dayOfBirth;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictText() {
        return districtText;
    }


    public boolean isContactAddress() {
        return contactAddress;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    /**
     * Same flattening as Address: ArrayList.toString gives "[a, b]", and removing the brackets
     * leaves "a, b". A null list gives "".
     */
    public String getFullAddressForDisplay() {
        if (fullAddressForDisplay == null) {
            return "";
        }
        return fullAddressForDisplay.toString().replace("[", "").replace("]", "");
    }

    /**
     * Returns the live list, so edits made through it change what getFullAddressForDisplay and
     * getAddress produce.
     */
    public ArrayList<String> getFullAddressForDisplayList() {
        return fullAddressForDisplay;
    }

    public String getGender() {
        return gender;
    }

    public String getHouseOrBuildingNumber() {
        return houseOrBuildingNumber;
    }

    public String getId() {
        return id;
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

    public String getQasData() {
        return qasData;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getSection() {
        return section;
    }

    public String getSoi() {
        return soi;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getSubDistrict() {
        return subDistrict;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public String getYearOfBirth() {
        return yearOfBirth;
    }

    public String getIwaNationalID() {
        return iwaNationalID;
    }

    public String getIwaTaxCode() {
        return iwaTaxCode;
    }

    public String getIwaWard() {
        return iwaWard;
    }

    public String getLane() {
        return lane;
    }

    public IwaState getIwaState() {
        return iwaState;
    }

    /**
     * Returns the raw field, so the result can be null. getAddress copes with that because
     * TextUtils.isEmpty treats null as empty.
     */
    public String getIwaPhonePrefix() {
        return iwaPhonePrefix;
    }

    public String getExtension() {
        return extension;
    }

    /**
     * Inner class with public fields, so its values can be set directly. It is a separate type
     * from Address.Country, which is why getCountry's return type spells out AddressForm.Country.
     */
    public class Country {
        public String isocode;
        public String name;

        public String getIsocode() {
            return isocode;
        }

        public String getName() {
            return name;
        }
    }

    public String getRegionText() {
        return regionText;
    }

    /**
     * The setters and getters drop the "is" from the field names; these three flags are separate
     * from the public defaultAddress, billingAddress and shippingAddress fields.
     */
    public void setDefaultDeliveryAddress(boolean defaultDeliveryAddress) {
        isDefaultDeliveryAddress = defaultDeliveryAddress;
    }

    public boolean isDefaultDeliveryAddress() {
        return isDefaultDeliveryAddress;
    }

    public void setDefaultBillingAddress(boolean defaultBillingAddress) {
        isDefaultBillingAddress = defaultBillingAddress;
    }

    public boolean isDefaultBillingAddress() {
        return isDefaultBillingAddress;
    }

    public void setDefaultShippingAddress(boolean defaultShippingAddress) {
        isDefaultShippingAddress = defaultShippingAddress;
    }

    public boolean isDefaultShippingAddress() {
        return isDefaultShippingAddress;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only the first name is normalised to ""; getLastName and the other plain getters return null
     * when the field was never set.
     */
    public String getFirstName() {
        return TextUtils.isEmpty(firstName) ? "" : firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLine2() {
        return line2;
    }

    public String getLine3() {
        return line3;
    }

    public String getCityOrMunicipality() {
        return cityOrMunicipality;
    }

    public String getBarangay() {
        return barangay;
    }

    public String getTown() {
        return town;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getRegion() {
        return region;
    }

    public String getProvince() {
        return province;
    }

    public String getVillage() {
        return village;
    }

    public String getVillageOrBuilding() {
        return villageOrBuilding;
    }

    public String getFloor() {
        return floor;
    }

    public String getRoom() {
        return room;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getEmail() {
        return email;
    }

    /**
     * @return phone number (with prefix, if any) followed by the full address on a new line
     */
    public String getAddress() {
        // Unlike Address, the prefix is written as "+prefix " without parentheses. Example: prefix
        // "84", mobile "912345678" and display lines ["5 Le Loi", "Hue"] give "+84 912345678\n5 Le
        // Loi, Hue". getMobilePhone returns the raw field here, so the number passes through
        // StringUtils.emptyIfNull before it is concatenated.
        return (!TextUtils.isEmpty(getIwaPhonePrefix()) ? "+" + getIwaPhonePrefix() + " " : "")
                + StringUtils.emptyIfNull(getMobilePhone())
                + "\n" + getFullAddressForDisplay();
    }

    public String getCity() {
        return city;
    }

    public String getBuilding() {
        return building;
    }

    public String getDistrict() {
        return district;
    }

    public String getState() {
        return state;
    }

    public String getIsPickUpAddress() {
        return isPickUpAddress;
    }

    public String getSpecialAddress() {
        return specialAddress;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public boolean isVisibleInAddressBook() {
        return visibleInAddressBook;
    }

    public String getLine1() {
        return line1;
    }

    public boolean isBillingAddress() {
        return billingAddress;
    }

    public boolean isShippingAddress() {
        return shippingAddress;
    }
}
