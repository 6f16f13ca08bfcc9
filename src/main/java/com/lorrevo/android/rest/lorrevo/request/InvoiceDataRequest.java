package com.lorrevo.android.rest.lorrevo.request;

/**
 * Setters only, with no getters. Values are stored exactly as given.
 */
public class InvoiceDataRequest {

    /**
     * Every field is a String and stays null until its setter runs.
     */
    String address;
    String businessNumber;
    String carrierType;
    String carrierTypeName;
    /**
     * charityMoreFlag is held as a String, not a boolean, so any flag value is passed through
     * unchanged.
     */
    String charityCode;
    String charityMoreFlag;
    String citizenDCBarCode;
    /**
     * The confirm fields are stored independently. This class never compares
     * confirmCitizenDCBarCode with citizenDCBarCode, or confirmPhoneBarCode with phoneBarCode.
     */
    String confirmCitizenDCBarCode;
    String confirmPhoneBarCode;
    String district;
    String phoneBarCode;
    String receiverName;
    String region;

    /**
     * Sets address.
     *
     * @param address the address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Sets business number.
     *
     * @param businessNumber the business number
     */
    public void setBusinessNumber(String businessNumber) {
        this.businessNumber = businessNumber;
    }

    /**
     * Sets carrier type.
     *
     * @param carrierType the carrier type
     */
    public void setCarrierType(String carrierType) {
        this.carrierType = carrierType;
    }

    /**
     * Sets carrier type name.
     *
     * @param carrierTypeName the carrier type name
     */
    public void setCarrierTypeName(String carrierTypeName) {
        this.carrierTypeName = carrierTypeName;
    }

    /**
     * Sets charity code.
     *
     * @param charityCode the charity code
     */
    public void setCharityCode(String charityCode) {
        this.charityCode = charityCode;
    }

    /**
     * Sets charity more flag.
     *
     * @param charityMoreFlag the charity more flag
     */
    public void setCharityMoreFlag(String charityMoreFlag) {
        this.charityMoreFlag = charityMoreFlag;
    }

    /**
     * Sets citizen dc bar code.
     *
     * @param citizenDCBarCode the citizen dc bar code
     */
    public void setCitizenDCBarCode(String citizenDCBarCode) {
        this.citizenDCBarCode = citizenDCBarCode;
    }

    /**
     * Sets confirm citizen dc bar code.
     *
     * @param confirmCitizenDCBarCode the confirm citizen dc bar code
     */
    public void setConfirmCitizenDCBarCode(String confirmCitizenDCBarCode) {
        this.confirmCitizenDCBarCode = confirmCitizenDCBarCode;
    }

    /**
     * Sets confirm phone bar code.
     *
     * @param confirmPhoneBarCode the confirm phone bar code
     */
    public void setConfirmPhoneBarCode(String confirmPhoneBarCode) {
        this.confirmPhoneBarCode = confirmPhoneBarCode;
    }

    /**
     * Sets district.
     *
     * @param district the district
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Sets phone bar code.
     *
     * @param phoneBarCode the phone bar code
     */
    public void setPhoneBarCode(String phoneBarCode) {
        this.phoneBarCode = phoneBarCode;
    }

    /**
     * Sets receiver name.
     *
     * @param receiverName the receiver name
     */
    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    /**
     * Sets region.
     *
     * @param region the region
     */
    public void setRegion(String region) {
        this.region = region;
    }
}
