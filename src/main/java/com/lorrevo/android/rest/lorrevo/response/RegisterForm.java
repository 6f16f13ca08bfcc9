/*
 * Collects the fields of a registration request: names, email and its confirmation, passwords,
 * card and member numbers, contact flags, personal details and address parts, plus nested
 * date-of-birth, gender and phone objects. The getters create each nested object on first use, so
 * code can write through getDateOfBirth(), getGenderForm() or getPhoneForm() without creating one
 * first. Many fields have setters but no getters. Every value is a String, including flags and
 * counts, and no format or range is checked.
 */
package com.lorrevo.android.rest.lorrevo.response;

public class RegisterForm {
    /**
     * Three register type keys kept as plain string constants; nothing in this class checks
     * registerType against them.
     */
    public static final String TYPE_PURCHASE_CARD = "type_purchase_card", TYPE_IMEMBER = "type_imember", TYPE_ESHOPPER = "type_eshopper";

    /**
     * Inner, non-static class, so an instance needs an enclosing RegisterForm; getDateOfBirth
     * creates one that way.
     */
    public class DateOfBirth {
        private String day;
        private String month;
        private String year;

        public String getDay() {
            return day;
        }

        public String getMonth() {
            return month;
        }

        public String getYear() {
            return year;
        }

        /**
         * Sets all three parts at once, in year, month, day order, without checking that they form
         * a valid date or are non-null.
         */
        public void setDate(String year, String month, String day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    public class GenderForm {
        private String gender;

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }
    }

    /**
     * No getters, so the three parts can be set but not read back through methods.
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

    /**
     * Address parts such as this one, alley, building, floor, lane, section, streetName and
     * postCode have setters but no getters, so they can be filled but not read back through this
     * class's methods.
     */
    private String addressNumber;
    private String alley;
    private String building;
    private String cardNumber;
    /**
     * Password confirmation held next to pwd; the class stores both without comparing them.
     */
    private String checkPwd;
    private String city;
    private Address contactAddress;
    private String country;
    private DateOfBirth dateOfBirth;
    private String district;
    /**
     * Education, job title, marital status, number of children, occupation and personal income are
     * setter-only, and numberOfChildren is a String, so any text is accepted.
     */
    private String education;
    private String email;
    /**
     * The email, mail and SMS flags are Strings, not booleans, and are stored exactly as passed.
     */
    private String emailFlag;
    private String firstName;
    private String floor;
    private GenderForm genderForm;
    private String icNumber;
    /**
     * Stored as a String flag next to specialAddress; neither has a getter, and nothing here ties
     * the flag to the address.
     */
    private String isSpecialAddress;
    private String iwaInviteCode;
    private String iwaPhonePrefix;
    private String jobTitle;
    private String lane;
    private String language;
    private String lastName;
    private String mailFlag;
    private String maritalStatus;
    /**
     * memberCardPassword and memberNumber have setters only, unlike cardNumber, which can also be
     * read.
     */
    private String memberCardPassword;
    private String memberNumber;
    private String mobile;
    private String numberOfChildren;
    private String occupation;
    private String passport;
    private String personalIncome;
    private PhoneForm phoneForm;
    private String postCode;
    private String pwd;
    private String race;
    /**
     * Email confirmation kept separate from email; nothing here checks that the two match.
     */
    private String reEnterEmailAddr;
    private String registerType;
    private String section;
    private String smsFlag;
    private String specialAddress;
    private String streetName;
    private String townCity;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCheckPwd() {
        return checkPwd;
    }

    public Address getContactAddress() {
        return contactAddress;
    }

    public String getCountry() {
        return country;
    }

    public DateOfBirth getDateOfBirth() {
        // The first call stores a new empty DateOfBirth and later calls return that same one, so
        // changes made through it stay on this form. A null passed to setDateOfBirth is replaced
        // on the next call.
        if(dateOfBirth == null)
            dateOfBirth = new DateOfBirth();
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailFlag() {
        return emailFlag;
    }

    public String getFirstName() {
        return firstName;
    }

    public GenderForm getGenderForm() {
        // Same lazy pattern as getDateOfBirth; after setGenderForm(null), the next call stores a
        // fresh empty GenderForm.
        if(genderForm == null)
            genderForm = new GenderForm();
        return genderForm;
    }

    public String getIcNumber() {
        return icNumber;
    }

    public String getIwaInviteCode() {
        return iwaInviteCode;
    }

    public String getIwaPhonePrefix() {
        return iwaPhonePrefix;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMailFlag() {
        return mailFlag;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassport() {
        return passport;
    }

    public PhoneForm getPhoneForm() {
        // Same lazy pattern, so getPhoneForm().setPrefix(...) works on a new form without a
        // separate create step.
        if(phoneForm == null)
            phoneForm = new PhoneForm();
        return phoneForm;
    }

    public String getPwd() {
        return pwd;
    }

    public String getRace() {
        return race;
    }

    public String getReEnterEmailAddr() {
        return reEnterEmailAddr;
    }

    public String getRegisterType() {
        return registerType;
    }

    public String getSmsFlag() {
        return smsFlag;
    }

    public void setAddressNumber(String addressNumber) {
        this.addressNumber = addressNumber;
    }

    public void setAlley(String alley) {
        this.alley = alley;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCheckPwd(String checkPwd) {
        this.checkPwd = checkPwd;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactAddress(Address contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Replaces the whole DateOfBirth; a null is accepted because getDateOfBirth recreates an empty
     * one.
     */
    public void setDateOfBirth(DateOfBirth dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public void setGenderForm(GenderForm genderForm) {
        this.genderForm = genderForm;
    }

    public void setIcNumber(String icNumber) {
        this.icNumber = icNumber;
    }

    public void setIsSpecialAddress(String isSpecialAddress) {
        this.isSpecialAddress = isSpecialAddress;
    }

    public void setIwaInviteCode(String iwaInviteCode) {
        this.iwaInviteCode = iwaInviteCode;
    }

    public void setIwaPhonePrefix(String iwaPhonePrefix) {
        this.iwaPhonePrefix = iwaPhonePrefix;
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

    public void setMailFlag(String mailFlag) {
        this.mailFlag = mailFlag;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMemberCardPassword(String memberCardPassword) {
        this.memberCardPassword = memberCardPassword;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNumberOfChildren(String numberOfChildren) {
        this.numberOfChildren = numberOfChildren;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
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

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRace(String race) {
        this.race = race;
    }

    public void setReEnterEmailAddr(String reEnterEmailAddr) {
        this.reEnterEmailAddr = reEnterEmailAddr;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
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

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setTownCity(String townCity) {
        this.townCity = townCity;
    }

    /**
     * Writes through getDateOfBirth, so it creates the object if needed and then updates its parts
     * in place; an existing DateOfBirth keeps its identity. All three getDateOfBirth() calls
     * return the same object, because the first call stores it.
     */
    public void setDateOfBirth(String year, String month, String day) {
        getDateOfBirth().setYear(year);
        getDateOfBirth().setMonth(month);
        getDateOfBirth().setDay(day);
    }
}
