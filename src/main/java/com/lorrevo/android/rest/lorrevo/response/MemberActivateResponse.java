/*
 * Carries a member's profile on top of ErrorCode: names, contact data, address parts, security
 * questions, income and family details, card data and consent flags. The outer class has no
 * setters, so its fields are filled through package access or reflection. Most getters return
 * their field untouched and may yield null. getDateOfBirth and getGenderForm instead create and
 * keep an empty object, so callers can fill it in place. The class is Serializable, and each inner
 * class used by a field also declares Serializable.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.io.Serializable;

public class MemberActivateResponse extends ErrorCode implements Serializable{
    /**
     * address1 to address3 are separate free-text lines; nothing here joins or checks them.
     */
    private String address1;
    private String address2;
    private String address3;
    private String addressNumber;
    private String alley;
    private String answer1;
    private String answer2;
    private String answer3;
    /**
     * Holds one birth year per child for up to three children, as text. numberOfChildren is stored
     * separately, and nothing here keeps the two in agreement.
     */
    private String birthYear1child;
    private String birthYear2child;
    private String birthYear3child;
    private String building;
    private String section;
    private String cardNumber;
    private String checkPwd;
    private String choosenShopReasons;
    private String choosenLorrevoCardChannels;
    private String choosenLorrevoCardInformChannels;
    private String choosenLorrevoCardSignupReasons;
    private String city;
    private Country country;
    private String district;
    private String subDistrict;
    private String education;
    private String email;
    private String facebookAccessToken;
    private String facebookUserId;
    private String firstName;
    private String floor;
    /**
     * Stays null until getGenderForm first runs, which then creates it and stores it here.
     */
    private GenderForm genderForm;
    private String homeAddrNo;
    private String householdIncome;
    private String icNumber;
    /**
     * Like normalAddressFlag, notRequiredPasswordFlag, receivePromotionFlag and
     * specialAddressFlag, this is held as a String, so compare its text rather than treating it as
     * a boolean.
     */
    private String isEShopperTransitToImember;
    private String isOnlyExistInSiebel;
    private String iwaPhonePrefix;
    private String jobTitle;
    private String lane;
    private Language language;
    private String lastName;
    /**
     * maritalStatus, occupation, personalIncome and race all use the type CodeNameClass and are
     * returned unchanged, or null when not set.
     */
    private CodeNameClass maritalStatus;
    private String memberCardPassword;
    private String memberNumber;
    private String mobile;
    private String moo;
    private String name;
    private String no;
    private String normalAddressFlag;
    private String notRequiredPasswordFlag;
    private String numberOfChildren;
    private CodeNameClass occupation;
    private String octopus;
    /**
     * oldEmail and oldMobile sit beside email and mobile; nothing here enforces any link between
     * them.
     */
    private String oldEmail;
    private String oldMobile;
    private String otherLangFirstName;
    private String otherLangLastName;
    private String passport;
    private CodeNameClass personalIncome;
    private PhoneForm phoneForm;
    private String postCode;
    private String province;
    private String pwd;
    /**
     * question1 to question3 pair with answer1 to answer3 by number.
     */
    private String question1;
    private String question2;
    private String question3;
    /**
     * The re-entered email and mobile are stored beside the originals, and nothing in this class
     * compares them.
     */
    private String reEnterEmailAddr;
    private String reEnterMobile;
    private String receivePromotionFlag;
    private String referralStaffID;
    private String registerType;
    private String soi;
    private String specialAddress;
    private String specialAddressFlag;
    private String state;
    private String streetName;
    private String streetNumber;
    private String title;
    private String townCity;
    private String villageOrBuilding;
    private CodeNameClass race;

    /**
     * Callers never see this as null through getDateOfBirth, which creates an empty one on the
     * first call.
     */
    private DateOfBirth dateOfBirth;
    /**
     * These flags are Boolean wrappers and may be null. Unboxing a null into boolean throws a
     * NullPointerException, so check each flag before use.
     */
    private Boolean emailFlag;
    private Boolean mailFlag;
    private Boolean othersFlag;
    private Boolean smsFlag;
    private Boolean isSpecialAddress;
    private Boolean alertImemberIfFieldDuplicate;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    public String getAddressNumber() {
        return addressNumber;
    }

    public Boolean getAlertImemberIfFieldDuplicate() {
        return alertImemberIfFieldDuplicate;
    }

    public String getAlley() {
        return alley;
    }

    public String getAnswer1() {
        return answer1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public String getAnswer3() {
        return answer3;
    }

    public String getBirthYear1child() {
        return birthYear1child;
    }

    public String getBirthYear2child() {
        return birthYear2child;
    }

    public String getBirthYear3child() {
        return birthYear3child;
    }

    public String getBuilding() {
        return building;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCheckPwd() {
        return checkPwd;
    }

    public String getChoosenShopReasons() {
        return choosenShopReasons;
    }

    public String getChoosenLorrevoCardChannels() {
        return choosenLorrevoCardChannels;
    }

    public String getChoosenLorrevoCardInformChannels() {
        return choosenLorrevoCardInformChannels;
    }

    public String getChoosenLorrevoCardSignupReasons() {
        return choosenLorrevoCardSignupReasons;
    }

    public String getCity() {
        return city;
    }

    public Country getCountry() {
        return country;
    }

    /**
     * Lazily creates an empty DateOfBirth and stores it in the field, so later calls return the
     * same object. Changes made through it, such as setDate, therefore stay in this response. Its
     * year, month and day start as null. Because DateOfBirth is an inner class, creating it needs
     * this outer instance.
     */
    public DateOfBirth getDateOfBirth() {
        if(dateOfBirth == null ){
            dateOfBirth = new DateOfBirth();
        }
        return dateOfBirth;
    }

    public String getDistrict() {
        return district;
    }

    public String getEducation() {
        return education;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getEmailFlag() {
        return emailFlag;
    }

    public String getFacebookAccessToken() {
        return facebookAccessToken;
    }

    public String getFacebookUserId() {
        return facebookUserId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFloor() {
        return floor;
    }

    /**
     * Same lazy pattern as getDateOfBirth: the first call on a null field stores a new GenderForm
     * whose gender is null. Every later call returns that same object, so setGender through it
     * updates this response.
     */
    public GenderForm getGenderForm() {
        if(genderForm == null){
            genderForm = new GenderForm();
        }
        return genderForm;
    }

    public String getHomeAddrNo() {
        return homeAddrNo;
    }

    public String getHouseholdIncome() {
        return householdIncome;
    }

    public String getIcNumber() {
        return icNumber;
    }


    public String getIsEShopperTransitToImember() {
        return isEShopperTransitToImember;
    }

    public String getIsOnlyExistInSiebel() {
        return isOnlyExistInSiebel;
    }

    public String getIwaPhonePrefix() {
        return iwaPhonePrefix;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getLane() {
        return lane;
    }

    public Language getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    public Boolean getMailFlag() {
        return mailFlag;
    }

    public CodeNameClass getMaritalStatus() {
        return maritalStatus;
    }

    public String getMemberCardPassword() {
        return memberCardPassword;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoo() {
        return moo;
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public String getNormalAddressFlag() {
        return normalAddressFlag;
    }

    public String getNotRequiredPasswordFlag() {
        return notRequiredPasswordFlag;
    }

    public String getNumberOfChildren() {
        return numberOfChildren;
    }

    public CodeNameClass getOccupation() {
        return occupation;
    }

    public String getOctopus() {
        return octopus;
    }

    public String getOldEmail() {
        return oldEmail;
    }

    public String getOldMobile() {
        return oldMobile;
    }

    public String getOtherLangFirstName() {
        return otherLangFirstName;
    }

    public String getOtherLangLastName() {
        return otherLangLastName;
    }

    public Boolean getOthersFlag() {
        return othersFlag;
    }

    public String getPassport() {
        return passport;
    }

    public CodeNameClass getPersonalIncome() {
        return personalIncome;
    }

    /**
     * Unlike the two lazy getters, this returns null when no phone form is set.
     */
    public PhoneForm getPhoneForm() {
        return phoneForm;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getProvince() {
        return province;
    }

    public String getPwd() {
        return pwd;
    }

    public String getQuestion1() {
        return question1;
    }

    public String getQuestion2() {
        return question2;
    }

    public String getQuestion3() {
        return question3;
    }

    public CodeNameClass getRace() {
        return race;
    }

    public String getReEnterEmailAddr() {
        return reEnterEmailAddr;
    }

    public String getReEnterMobile() {
        return reEnterMobile;
    }

    public String getReceivePromotionFlag() {
        return receivePromotionFlag;
    }

    public String getReferralStaffID() {
        return referralStaffID;
    }

    public String getRegisterType() {
        return registerType;
    }

    public String getSection() {
        return section;
    }

    public Boolean getSmsFlag() {
        return smsFlag;
    }

    public String getSoi() {
        return soi;
    }

    public String getSpecialAddress() {
        return specialAddress;
    }

    public String getSpecialAddressFlag() {
        return specialAddressFlag;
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

    public String getSubDistrict() {
        return subDistrict;
    }

    public String getTitle() {
        return title;
    }

    public String getTownCity() {
        return townCity;
    }

    public String getVillageOrBuilding() {
        return villageOrBuilding;
    }


    /**
     * Splits a phone number into prefix, number and extension as separate strings, with
     * package-private fields and no setters. As a non-static inner class, each instance holds a
     * hidden reference to its enclosing response, which Java serialization writes out too.
     */
    public class PhoneForm implements Serializable {

        String extension;
        String phoneNumber;
        String prefix;

        public String getExtension() {
            return extension;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPrefix() {
            return prefix;
        }

    }

    /**
     * Wraps a single gender string. Apart from DateOfBirth, it is the only inner class here with a
     * setter, so it is the one callers fill after getGenderForm.
     */
    public class GenderForm implements Serializable {
        private String gender;
        public String getGender() {
            return gender;
        }
        public void setGender(String gender) {
            this.gender = gender;
        }
    }
    /**
     * Stores year, month and day as separate strings with no parsing or range check, so a value
     * such as month "13" is kept as given.
     */
    public class DateOfBirth implements Serializable {

        private String year;
        private String month;
        private String day;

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
         * Sets all three parts in one call; passing null for any part clears that part.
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
    public class IsoCodeNameClass {
        String name;

        String isocode;

        public String getIsoCode() {
            return isocode;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * Describes a language by its names, iso code and active and required flags. Both flags are
     * Boolean wrappers and can be null.
     */
    public class Language implements Serializable {

        Boolean required;
        String name;
        String nativeName;
        String cockpitName;
        String isocode;
        Boolean active;

        public Boolean getActive() {
            return active;
        }

        public String getCockpitName() {
            return cockpitName;
        }

        public String getIsocode() {
            return isocode;
        }

        public String getName() {
            return name;
        }

        public String getNativeName() {
            return nativeName;
        }

        public Boolean getRequired() {
            return required;
        }

    }


}
