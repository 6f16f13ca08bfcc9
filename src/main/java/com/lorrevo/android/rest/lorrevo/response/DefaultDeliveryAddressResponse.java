/*
 * Holds one address record as plain data, on top of whatever its ErrorCode superclass carries.
 * Every private field has a matching getter that returns the stored value as is and a setter that
 * replaces it, with no validation, defaulting or copying between the two. Country details sit in
 * the nested CountryBean and display text in a list of strings. Most other address parts are typed
 * Object, so their runtime type depends entirely on the code that fills them, and readers must not
 * assume it.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.List;

/**
 * As a subclass of ErrorCode, an instance can be handled wherever an ErrorCode is expected, with
 * the address fields below added to it.
 */
public class DefaultDeliveryAddressResponse extends ErrorCode {

    /**
     * Fields declared as Object, like this one, accept any value including null, so a caller must
     * test the runtime type with instanceof before casting or a ClassCastException follows.
     */
    private Object alley;
    private Object barangay;
    /**
     * The primitive boolean flags in this class start as false and can never be null, so a record
     * whose flag was never set reads exactly like one explicitly set to false.
     */
    private boolean billingAddress;
    private Object block;
    private Object building;
    private Object city;
    private Object cityOrMunicipality;
    private Object companyName;
    private boolean contactAddress;
    /**
     * Null until setCountry is called; the getter hands back this same CountryBean instance, so
     * changes made through it show up in this record.
     */
    private CountryBean country;
    private Object dayOfBirth;
    private boolean defaultAddress;
    private Object district;
    private Object districtCode;
    private Object districtText;
    private Object email;
    private Object extension;
    /**
     * String fields such as this one can be read without a cast, but they are null until set and
     * no setter rejects null or empty text.
     */
    private String firstName;
    private Object floor;
    private Object formattedAddress;
    /**
     * The list reference itself is stored and returned, not copied, so adding to or clearing it
     * from outside changes this record; it stays null until setFullAddressForDisplay is called.
     */
    private List<String> fullAddressForDisplay;
    private Object gender;
    private Object houseOrBuildingNumber;
    private String id;
    /**
     * Unlike the primitive flags, this pick-up marker is an Object, so it can be null as well as
     * any value set, and it needs an instanceof check before use as a Boolean.
     */
    private Object isPickUpAddress;
    private Object iwaNationalID;
    private String iwaPhonePrefix;
    private Object iwaState;
    private Object lane;
    private String lastName;
    private String line1;
    private Object line2;
    private Object line3;
    private String mobilePhone;
    private Object monthOfBirth;
    private Object moo;
    private Object no;
    private Object otherLangFirstName;
    private Object otherLangLastName;
    private Object phone;
    private Object phone2;
    private String postalCode;
    private Object province;
    private Object qasData;
    private Object region;
    private Object regionCode;
    private Object regionText;
    private Object room;
    private Object section;
    private boolean shippingAddress;
    private Object soi;
    private boolean specialAddress;
    private String state;
    private String streetName;
    private Object streetNumber;
    private Object subDistrict;
    private Object title;
    private Object titleCode;
    private Object town;
    private Object village;
    private Object villageOrBuilding;
    private boolean visibleInAddressBook;
    private Object yearOfBirth;

    public Object getAlley() {
        return alley;
    }

    public void setAlley(Object alley) {
        this.alley = alley;
    }

    public Object getBarangay() {
        return barangay;
    }

    public void setBarangay(Object barangay) {
        this.barangay = barangay;
    }

    /**
     * Getters for the primitive flags follow the isX pattern and never return null, so they can be
     * used directly in conditions.
     */
    public boolean isBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(boolean billingAddress) {
        this.billingAddress = billingAddress;
    }

    public Object getBlock() {
        return block;
    }

    public void setBlock(Object block) {
        this.block = block;
    }

    public Object getBuilding() {
        return building;
    }

    public void setBuilding(Object building) {
        this.building = building;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public Object getCityOrMunicipality() {
        return cityOrMunicipality;
    }

    public void setCityOrMunicipality(Object cityOrMunicipality) {
        this.cityOrMunicipality = cityOrMunicipality;
    }

    public Object getCompanyName() {
        return companyName;
    }

    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    public boolean isContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(boolean contactAddress) {
        this.contactAddress = contactAddress;
    }

    /**
     * Returns null when no country was set, so callers must check it before reading isocode or
     * name.
     */
    public CountryBean getCountry() {
        return country;
    }

    public void setCountry(CountryBean country) {
        this.country = country;
    }

    /**
     * Day, month and year of birth are three independent Object fields; nothing here checks that
     * they form a valid date together or that all three are set.
     */
    public Object getDayOfBirth() {
        return dayOfBirth;
    }

    public void setDayOfBirth(Object dayOfBirth) {
        this.dayOfBirth = dayOfBirth;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    /**
     * district, districtCode and districtText are set and read separately, and nothing keeps the
     * code and the text consistent with each other.
     */
    public Object getDistrict() {
        return district;
    }

    public void setDistrict(Object district) {
        this.district = district;
    }

    public Object getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(Object districtCode) {
        this.districtCode = districtCode;
    }

    public Object getDistrictText() {
        return districtText;
    }

    public void setDistrictText(Object districtText) {
        this.districtText = districtText;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public Object getExtension() {
        return extension;
    }

    public void setExtension(Object extension) {
        this.extension = extension;
    }

    /**
     * firstName and lastName are Strings, while otherLangFirstName and otherLangLastName are
     * separate Object fields with no link between the two pairs.
     */
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Object getFloor() {
        return floor;
    }

    public void setFloor(Object floor) {
        this.floor = floor;
    }

    public Object getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(Object formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public List<String> getFullAddressForDisplay() {
        return fullAddressForDisplay;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list are
     * visible through getFullAddressForDisplay.
     */
    public void setFullAddressForDisplay(List<String> fullAddressForDisplay) {
        this.fullAddressForDisplay = fullAddressForDisplay;
    }

    public Object getGender() {
        return gender;
    }

    public void setGender(Object gender) {
        this.gender = gender;
    }

    public Object getHouseOrBuildingNumber() {
        return houseOrBuildingNumber;
    }

    public void setHouseOrBuildingNumber(Object houseOrBuildingNumber) {
        this.houseOrBuildingNumber = houseOrBuildingNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Because this getter is named getIsPickUpAddress, tools that derive property names from
     * JavaBeans accessor names see a property called isPickUpAddress, unlike the boolean flags
     * whose isX getters yield names without the prefix.
     */
    public Object getIsPickUpAddress() {
        return isPickUpAddress;
    }

    public void setIsPickUpAddress(Object isPickUpAddress) {
        this.isPickUpAddress = isPickUpAddress;
    }

    public Object getIwaNationalID() {
        return iwaNationalID;
    }

    public void setIwaNationalID(Object iwaNationalID) {
        this.iwaNationalID = iwaNationalID;
    }

    public String getIwaPhonePrefix() {
        return iwaPhonePrefix;
    }

    public void setIwaPhonePrefix(String iwaPhonePrefix) {
        this.iwaPhonePrefix = iwaPhonePrefix;
    }

    public Object getIwaState() {
        return iwaState;
    }

    public void setIwaState(Object iwaState) {
        this.iwaState = iwaState;
    }

    public Object getLane() {
        return lane;
    }

    public void setLane(Object lane) {
        this.lane = lane;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    /**
     * line1 is a String but line2 and line3 are Object, so only line1 can be treated as text
     * without a type check or cast.
     */
    public Object getLine2() {
        return line2;
    }

    public void setLine2(Object line2) {
        this.line2 = line2;
    }

    public Object getLine3() {
        return line3;
    }

    public void setLine3(Object line3) {
        this.line3 = line3;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public Object getMonthOfBirth() {
        return monthOfBirth;
    }

    public void setMonthOfBirth(Object monthOfBirth) {
        this.monthOfBirth = monthOfBirth;
    }

    public Object getMoo() {
        return moo;
    }

    public void setMoo(Object moo) {
        this.moo = moo;
    }

    public Object getNo() {
        return no;
    }

    public void setNo(Object no) {
        this.no = no;
    }

    public Object getOtherLangFirstName() {
        return otherLangFirstName;
    }

    public void setOtherLangFirstName(Object otherLangFirstName) {
        this.otherLangFirstName = otherLangFirstName;
    }

    public Object getOtherLangLastName() {
        return otherLangLastName;
    }

    public void setOtherLangLastName(Object otherLangLastName) {
        this.otherLangLastName = otherLangLastName;
    }

    /**
     * mobilePhone is a String while phone and phone2 are Object; the three are stored
     * independently and nothing here marks one of them as primary.
     */
    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public Object getPhone2() {
        return phone2;
    }

    public void setPhone2(Object phone2) {
        this.phone2 = phone2;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public Object getProvince() {
        return province;
    }

    public void setProvince(Object province) {
        this.province = province;
    }

    public Object getQasData() {
        return qasData;
    }

    public void setQasData(Object qasData) {
        this.qasData = qasData;
    }

    /**
     * region, regionCode and regionText, like the district trio, are independent values with no
     * consistency enforced between code and text.
     */
    public Object getRegion() {
        return region;
    }

    public void setRegion(Object region) {
        this.region = region;
    }

    public Object getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Object regionCode) {
        this.regionCode = regionCode;
    }

    public Object getRegionText() {
        return regionText;
    }

    public void setRegionText(Object regionText) {
        this.regionText = regionText;
    }

    public Object getRoom() {
        return room;
    }

    public void setRoom(Object room) {
        this.room = room;
    }

    public Object getSection() {
        return section;
    }

    public void setSection(Object section) {
        this.section = section;
    }

    public boolean isShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(boolean shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public Object getSoi() {
        return soi;
    }

    public void setSoi(Object soi) {
        this.soi = soi;
    }

    public boolean isSpecialAddress() {
        return specialAddress;
    }

    public void setSpecialAddress(boolean specialAddress) {
        this.specialAddress = specialAddress;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public Object getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(Object streetNumber) {
        this.streetNumber = streetNumber;
    }

    public Object getSubDistrict() {
        return subDistrict;
    }

    public void setSubDistrict(Object subDistrict) {
        this.subDistrict = subDistrict;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public Object getTitleCode() {
        return titleCode;
    }

    public void setTitleCode(Object titleCode) {
        this.titleCode = titleCode;
    }

    public Object getTown() {
        return town;
    }

    public void setTown(Object town) {
        this.town = town;
    }

    public Object getVillage() {
        return village;
    }

    public void setVillage(Object village) {
        this.village = village;
    }

    public Object getVillageOrBuilding() {
        return villageOrBuilding;
    }

    public void setVillageOrBuilding(Object villageOrBuilding) {
        this.villageOrBuilding = villageOrBuilding;
    }

    public boolean isVisibleInAddressBook() {
        return visibleInAddressBook;
    }

    public void setVisibleInAddressBook(boolean visibleInAddressBook) {
        this.visibleInAddressBook = visibleInAddressBook;
    }

    public Object getYearOfBirth() {
        return yearOfBirth;
    }

    public void setYearOfBirth(Object yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }

    /**
     * Static nested holder, so it can be created on its own, as in new
     * DefaultDeliveryAddressResponse.CountryBean(), without an enclosing address instance.
     */
    public static class CountryBean {

        /**
         * Both values are null until set, and no format or length is enforced on the isocode.
         */
        private String isocode;
        private String name;

        public String getIsocode() {
            return isocode;
        }

        public void setIsocode(String isocode) {
            this.isocode = isocode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
