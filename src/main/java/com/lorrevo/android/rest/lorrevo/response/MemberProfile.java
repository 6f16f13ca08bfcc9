/*
 * Holds a member's account profile: identifiers, names, contact and marketing flags, coded
 * demographic choices, security questions and answers, loyalty tier figures, addresses, and
 * payment and mobile tokens. Because it extends ErrorCode, the same object also carries whatever
 * status fields that class defines. Outside code can change only the invite code, accumulated
 * spend, threshold, tier end date and tier name, and every other field has only a getter. Several
 * getters replace missing values at read time, so callers get "0", an empty string or a new empty
 * object instead of null.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class MemberProfile extends ErrorCode {

    private Currency currency;
    private CodeNameClass occupation;
    private CodeNameClass houseHoldIncome;
    private CodeNameClass maritalStatus;
    private CodeNameClass race;
    private CodeNameClass personalIncome;
    private CodeNameClass childrenNumber;
    private CodeNameClass howManyChildren;
    private CodeNameClass jobTitle;
    private Language language;
    private CodeNameClass education;
    private CodeNameClass languagePreference;
    private ArrayList<UserGroups> userGroups;
    private ArrayList<CodeNameClass> siebelSegments;

    private String firstName;
    private String siebelCardNumber;
    private String igcNickname;

    private String uid;
    private String token;
    private String customerId;
    private String titleCode;
    private String name;
    private String displayUid;
    private String cardNumber;
    private String choosenLorrevoCardChannels;
    private String choosenLorrevoCardSignupReasons;
    private String choosenLorrevoCardInformChannels;
    private String customerType;
    private String birthYear1child;
    private String birthYear2child;
    private String birthYear3child;
    private String activationCodeSentCount;
    private String lastName;
    private String skinTone;
    private String pk;
    private String choosenShopReasons;
    private String shopReason;
    private String hairColour;
    private String eyeColour;
    private String skinType;
    private String question1;
    private String question2;
    private String question3;
    private String answer1;
    private String answer2;
    private String answer3;
    private String profileCreationTime;
    private String tierName;
    private String threshold;
    private String tierEndDate;
    private String accumSpendingAmount;
    private String passport;
    private String icNumber;
    private String iwaInviteCode;
    private String ageRange;
    private String octopus;
    private String loyaltyData;

    /**
     * Primitive, so an unset value reads as false. The Boolean flags below stay null when unset,
     * and unboxing such a null into a boolean throws NullPointerException.
     */
    private boolean iMember;
    private Boolean smsFlag;
    private Boolean mailFlag;
    private Boolean emailFlag;
    private Boolean othersFlag;
    private Boolean sentSms;
    private Boolean loyaltyCustomer;
    private Boolean igcReceivePromotionFlag;
    private Boolean igcReceivePartnerPromoFlag;
    private Boolean emailChanged;


    /**
     * Raw list, like the other untyped lists here: its getter hands elements back as Object, so
     * callers cast them themselves.
     */
    private ArrayList favouriteHobbies;
    private ArrayList children; //children object types undefined
    private ArrayList loyaltyVouchers; //loyaltyVouchers object types undefined
    private ArrayList personalPromotions; //personalPromotions object types undefined

    /**
     * Of the three addresses, only contactAddress is filled in lazily by its getter; the billing
     * and shipping getters can return null.
     */
    private Address contactAddress;
    private Address defaultBillingAddress;
    private Address defaultShippingAddress;

    /**
     * Keeps its element type through getPsptokenList, unlike iwaMobileTokens, whose getter returns
     * a raw list.
     */
    private ArrayList<PSPTokenList> psptokenList;

    private ArrayList<Token> iwaMobileTokens;

    private ArrayList favBrands; //favBrands object types undefined

    public String getIwaInviteCode() {
        return iwaInviteCode;
    }

    public void setIwaInviteCode(String iwaInviteCode) {
        this.iwaInviteCode = iwaInviteCode;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both read as "0": null
     * gives "0", "" gives "0", "150" gives "150". A string of spaces is not empty and comes back
     * unchanged.
     */
    public String getAccumSpendingAmount() {
        return TextUtils.isEmpty(accumSpendingAmount) ? "0":accumSpendingAmount;
    }

    public String getActivationCodeSentCount() {
        return activationCodeSentCount;
    }

    public String getAgeRange() {
        return ageRange;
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

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Returns the stored list, not a copy, so adding to or clearing it changes this profile. The
     * same holds for the other list getters.
     */
    public ArrayList getChildren() {
        return children;
    }

    public CodeNameClass getChildrenNumber() {
        return childrenNumber;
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

    /**
     * Creates and stores an empty Address on the first call when none is set, so the result is
     * never null and later calls return that same instance. Edits made through it stay on this
     * profile.
     */
    public Address getContactAddress() {
        if(contactAddress == null)
            contactAddress = new Address();
        return contactAddress;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerType() {
        return customerType;
    }

    public Address getDefaultBillingAddress() {
        return defaultBillingAddress;
    }

    public Address getDefaultShippingAddress() {
        return defaultShippingAddress;
    }

    public String getDisplayUid() {
        return displayUid;
    }

    public CodeNameClass getEducation() {
        return education;
    }

    public Boolean getEmailChanged() {
        return emailChanged;
    }

    public Boolean getEmailFlag() {
        return emailFlag;
    }

    public String getEyeColour() {
        return eyeColour;
    }

    public ArrayList getFavBrands() {
        return favBrands;
    }

    public ArrayList getFavouriteHobbies() {
        return favouriteHobbies;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getHairColour() {
        return hairColour;
    }

    public CodeNameClass getHouseHoldIncome() {
        return houseHoldIncome;
    }

    public CodeNameClass getHowManyChildren() {
        return howManyChildren;
    }

    /**
     * Null or empty becomes "", so callers can test length or concatenate without a null check.
     */
    public String getIcNumber() {
        return TextUtils.isEmpty(icNumber) ? "" : icNumber;
    }

    public String getIgcNickname() {
        return igcNickname;
    }

    public Boolean getIgcReceivePartnerPromoFlag() {
        return igcReceivePartnerPromoFlag;
    }

    public Boolean getIgcReceivePromotionFlag() {
        return igcReceivePromotionFlag;
    }

    /**
     * Returns the typed Token list as a raw ArrayList, so each element arrives as Object and must
     * be cast to Token.
     */
    public ArrayList getIwaMobileTokens() {
        return iwaMobileTokens;
    }

    public CodeNameClass getJobTitle() {
        return jobTitle;
    }

    public Language getLanguage() {
        return language;
    }

    /**
     * Lazily creates and keeps an empty CodeNameClass, so the result is never null. An unset
     * preference then reads as code "" and name "" through CodeNameClass's own defaults.
     */
    public CodeNameClass getLanguagePreference() {
        if(languagePreference == null)
            languagePreference = new CodeNameClass();
        return languagePreference;
    }

    public String getLastName() {
        return lastName;
    }

    public Boolean getLoyaltyCustomer() {
        return loyaltyCustomer;
    }

    public String getLoyaltyData() {
        return loyaltyData;
    }


    public ArrayList getLoyaltyVouchers() {
        return loyaltyVouchers;
    }

    public Boolean getMailFlag() {
        return mailFlag;
    }

    public CodeNameClass getMaritalStatus() {
        return maritalStatus;
    }

    public String getName() {
        return name;
    }

    public CodeNameClass getOccupation() {
        return occupation;
    }

    public String getOctopus() {
        return octopus;
    }

    public Boolean getOthersFlag() {
        return othersFlag;
    }

    /**
     * Same defaulting as getIcNumber: null or empty gives "".
     */
    public String getPassport() {
        return TextUtils.isEmpty(passport) ? "" : passport;
    }

    public CodeNameClass getPersonalIncome() {
        return personalIncome;
    }

    public ArrayList getPersonalPromotions() {
        return personalPromotions;
    }

    public String getPk() {
        return pk;
    }

    public String getProfileCreationTime() {
        return profileCreationTime;
    }

    public ArrayList<PSPTokenList> getPsptokenList() {
        return psptokenList;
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

    public Boolean getSentSms() {
        return sentSms;
    }

    public String getShopReason() {
        return shopReason;
    }

    /**
     * Tests only for null. An empty value is already "", so the outcome matches the isEmpty checks
     * above.
     */
    public String getSiebelCardNumber() {
        return siebelCardNumber == null ? "" : siebelCardNumber;
    }

    public ArrayList<CodeNameClass> getSiebelSegments() {
        return siebelSegments;
    }

    public String getSkinTone() {
        return skinTone;
    }

    public String getSkinType() {
        return skinType;
    }

    public Boolean getSmsFlag() {
        return smsFlag;
    }

    /**
     * Same defaulting as getAccumSpendingAmount: a null or empty threshold reads as "0", so the
     * result is never null or empty.
     */
    public String getThreshold() {
        return TextUtils.isEmpty(threshold) ? "0" : threshold;
    }

    public String getTierEndDate() {
        return tierEndDate;
    }

    public String getTierName() {
        return tierName;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    /**
     * The field is typed ArrayList<UserGroups>, but this returns a raw ArrayList, so callers must
     * cast each element to UserGroups.
     */
    public ArrayList getUserGroups() {
        return userGroups;
    }

    /**
     * Never null, unlike the Boolean getters; false when the value was never set.
     */
    public boolean getiMember() {
        return iMember;
    }

    /**
     * Stores the value as given, null and empty included. The getter, not this setter, turns those
     * into "0".
     */
    public void setAccumSpendingAmount(String accumSpendingAmount) {
        this.accumSpendingAmount = accumSpendingAmount;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    /**
     * Kept as a plain string; no date parsing or format check happens here.
     */
    public void setTierEndDate(String tierEndDate) {
        this.tierEndDate = tierEndDate;
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }


    /**
     * Non-static inner class, as are the other nested types below, so each instance needs an
     * enclosing MemberProfile. Its fields are package-private, so code outside the package reads
     * them only through the getters.
     */
    public class Language {

        String isocode;
        String name;
        String nativeName;
        Boolean active;
        Boolean required;
        String cockpitName;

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


    public class UserGroups {

        String id;

        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Pairs a code with a display name. Unlike the other nested types, both getters return "" for
     * null, so a blank instance is safe to read.
     */
    public class CodeNameClass {
        String code;
        String name;

        public String getCode() {
            return code == null ? "" : code;
        }

        public String getName() {
            return name == null ? "" : name;
        }
    }

    /**
     * Pairs a masked card number with its token; both getters can return null.
     */
    public class PSPTokenList {
        String maskedCardNumber;
        String token;

        public String getMaskedCardNumber() {
            return maskedCardNumber;
        }

        public String getToken() {
            return token;
        }
    }

    /**
     * active is a Boolean and can be null when unset.
     */
    public class Currency {
        Boolean active;

        String isocode;

        String name;
        String symbol;

        public Boolean getActive() {
            return active;
        }

        public String getIsocode() {
            return isocode;
        }

        public String getName() {
            return name;
        }

        public String getSymbol() {
            return symbol;
        }
    }

    /**
     * expireDate is kept as a string and is not interpreted here.
     */
    public class Token {
        String expireDate;
        String token;

        public String getExpireDate() {
            return expireDate;
        }

        public String getToken() {
            return token;
        }
    }
}
