/*
 * Builds a profile-update request. The outer holder lazily creates the form, and the form lazily
 * creates its date-of-birth and phone sub-objects, so callers can chain getters into setters
 * without null checks. Values are written through setters, while most getters read a field back
 * unchanged. The inner classes are non-static, so each form, date and phone object belongs to an
 * enclosing UpdateMyProfileForm.
 */
package com.lorrevo.android.rest.lorrevo.response;

public class UpdateMyProfileForm {

    /**
     * Public, so it can be read or replaced directly, bypassing the lazy creation in the getter.
     */
    public UpdateProfileForm updateProfileForm;

    public void setUpdateProfileForm(UpdateProfileForm updateProfileForm) {
        this.updateProfileForm = updateProfileForm;
    }

    public UpdateProfileForm getUpdateProfileForm() {
        // Creates and keeps an empty form on first access, so the field is non-null after any call
        // and repeated calls return the same object.
        if (updateProfileForm == null) {
            updateProfileForm = new UpdateProfileForm();
        }
        return updateProfileForm;
    }

    /**
     * Every scalar field is a String, including values such as childrenNumber, income and the
     * mailFlag, smsFlag and emailFlag fields, so callers must supply them as text.
     */
    public class UpdateProfileForm {
        /**
         * The field is named TaxCode while its accessors are setIwaTaxCode and getIwaTaxCode, so
         * anything that matches by field name sees TaxCode.
         */
        String TaxCode;
        String addressNumber;
        String alley;
        String building;
        String childrenNumber;
        String city;
        String country;
        /**
         * dateOfBirth and phoneForm stay null until they are set or first read through their
         * getters, which create them.
         */
        DateOfBirth dateOfBirth;
        String district;
        String districtText;
        String education;
        String email;
        String emailFlag;
        String firstName;
        String floor;
        String gender;
        String householdIncome;
        String icNumber;
        String imember;
        String income;
        String isCardPurchase;
        String isSpecialAddress;
        String iwaPhonePrefix;
        /**
         * Exposed through setWard and getWard, whose names differ from the field name.
         */
        String iwaWard;
        String jobTitle;
        String lane;
        String language;
        String lastName;
        String line1;
        String line2;
        String line3;
        String mailFlag;
        String maritalStatus;
        String mobile;
        String occupation;
        String occupationLevel;
        String oldEmail;
        String oldMobile;
        String passport;
        String personalIncome;
        /**
         * postCode and postalCode are separate fields with separate setters; setting one leaves
         * the other unchanged, and only postalCode has a getter.
         */
        String postCode;
        String postalCode;
        String province;
        String race;
        String room;
        String section;
        String smsFlag;
        String specialAddress;
        String state;
        String streetName;
        String streetNumber;
        /**
         * telephone, telephoneextension and telephoneprefix are independent of PhoneForm's
         * phoneNumber, extension and prefix, so filling one set does not fill the other.
         */
        String telephone;
        String telephoneextension;
        String telephoneprefix;
        PhoneForm phoneForm;
        String townCity;

        /**
         * Setters store the given value as is, with no trimming, validation or null check, so
         * passing null clears a field.
         */
        public void setAddressNumber(String addressNumber) {
            this.addressNumber = addressNumber;
        }

        public void setAlley(String alley) {
            this.alley = alley;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public void setChildrenNumber(String childrenNumber) {
            this.childrenNumber = childrenNumber;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        /**
         * Replaces the lazily created date. A DateOfBirth obtained earlier through getDateOfBirth
         * is then detached, and later edits to it are lost.
         */
        public void setDateOfBirth(DateOfBirth dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setDistrictText(String districtText) {
            this.districtText = districtText;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEmailFlag(String emailFlag) {
            this.emailFlag = emailFlag;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHouseholdIncome(String householdIncome) {
            this.householdIncome = householdIncome;
        }

        public void setIcNumber(String icNumber) {
            this.icNumber = icNumber;
        }

        public void setImember(String imember) {
            this.imember = imember;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public void setIsCardPurchase(String isCardPurchase) {
            this.isCardPurchase = isCardPurchase;
        }

        public void setIsSpecialAddress(String isSpecialAddress) {
            this.isSpecialAddress = isSpecialAddress;
        }

        public void setIwaPhonePrefix(String iwaPhonePrefix) {
            this.iwaPhonePrefix = iwaPhonePrefix;
        }

        public void setIwaTaxCode(String taxCode) {
            this.TaxCode = taxCode;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setLane(String lane) {
            this.lane = lane;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setLine1(String line1) {
            this.line1 = line1;
        }

        public void setLine2(String line2) {
            this.line2 = line2;
        }

        public void setLine3(String line3) {
            this.line3 = line3;
        }

        public void setMailFlag(String mailFlag) {
            this.mailFlag = mailFlag;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public void setOccupationLevel(String occupationLevel) {
            this.occupationLevel = occupationLevel;
        }

        /**
         * Stores the previous mobile apart from mobile; neither setter touches the other field.
         */
        public void setOldMobile(String oldMobile) {
            this.oldMobile = oldMobile;
        }


        public void setPassport(String passport) {
            this.passport = passport;
        }

        public void setPersonalIncome(String personalIncome) {
            this.personalIncome = personalIncome;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRace(String race) {
            this.race = race;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public void setSmsFlag(String smsFlag) {
            this.smsFlag = smsFlag;
        }

        public void setSpecialAddress(String specialAddress) {
            this.specialAddress = specialAddress;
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

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setTelephoneextension(String telephoneextension) {
            this.telephoneextension = telephoneextension;
        }

        public void setTelephoneprefix(String telephoneprefix) {
            this.telephoneprefix = telephoneprefix;
        }

        public void setTownCity(String townCity) {
            this.townCity = townCity;
        }

        public void setWard(String ward) {
            this.iwaWard = ward;
        }

        /**
         * Getters cover only some fields, so several values set here, such as line2 or passport,
         * cannot be read back through accessors.
         */
        public String getMobile() {
            return mobile;
        }

        public String getAlley() {
            return alley;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getHouseholdIncome() {
            return householdIncome;
        }

        public DateOfBirth getDateOfBirth() {
            // The first call creates and stores an empty DateOfBirth, so the returned object can
            // be filled with setDate and stays attached to this form.
            if (dateOfBirth == null) {
                dateOfBirth = new DateOfBirth();
            }
            return dateOfBirth;
        }

        public String getDistrict() {
            return district;
        }

        public String getDistrictText() {
            return districtText;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getFloor() {
            return floor;
        }

        public String getGender() {
            return gender;
        }

        public String getIsSpecialAddress() {
            return isSpecialAddress;
        }

        public String getIwaPhonePrefix() {
            return iwaPhonePrefix;
        }

        public String getIwaTaxCode() {
            return TaxCode;
        }

        public String getLane() {
            return lane;
        }

        public String getLanguage() {
            return language;
        }

        public String getLastName() {
            return lastName;
        }

        public String getLine1() {
            return line1;
        }

        public String getLine3() {
            return line3;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getProvince() {
            return province;
        }

        public String getRoom() {
            return room;
        }

        public String getSection() {
            return section;
        }

        public String getState() {
            return state;
        }

        public String getStreetName() {
            return streetName;
        }

        public String getStreetNumber() {
            return streetNumber;
        }

        public String getWard() {
            return iwaWard;
        }

        public PhoneForm getPhoneForm(){
            // Same lazy creation as getDateOfBirth. phoneForm has no setter, so outside this
            // package this getter is the way to reach it.
            if (phoneForm==null){
                phoneForm = new PhoneForm();
            }
            return phoneForm;
        }
    }

    /**
     * Only setDate writes the fields, and the private fields have no getters.
     */
    public class DateOfBirth {
        private String day;
        private String month;
        private String year;

        /**
         * Arguments come in year, month, day order, the reverse of the field declarations. All
         * three are overwritten together, with no check that they form a real date.
         */
        public void setDate(String year, String month, String day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }
    }

    /**
     * Holds a phone number split into prefix, number and extension. Like DateOfBirth, it has
     * setters only.
     */
    public class PhoneForm {

        private String extension;
        private String phoneNumber;
        private String prefix;

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }
    }
}
