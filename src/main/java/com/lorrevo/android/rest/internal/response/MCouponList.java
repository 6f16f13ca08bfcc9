/*
 * Plain coupon record of private fields, each with a getter. Every field except
 * redeemingEndTimeWithTimeZone and redeemingStartTimeWithTimeZone also has a setter. There is no
 * logic: text and time values stay as strings, ids and counts are ints, and flags are booleans.
 * Getters return the stored values unchanged, null included. Both coupon responses hold their
 * coupons as lists of this type.
 */
package com.lorrevo.android.rest.internal.response;

public class MCouponList {
    private String couponCode;
    private String description;
    /**
     * Kept as a String, so any arithmetic on the price needs the caller to parse it first.
     */
    private String discountPrice;
    /**
     * Int fields such as id, quantity, redemptionLimit and userRedeemTimes default to 0 when never
     * set, so 0 also stands for a missing value.
     */
    private int id;
    private String image;
    private String label;
    /**
     * The booleans loginRequired and used default to false when absent.
     */
    private boolean loginRequired;
    private int quantity;
    /**
     * The redeem start and end times are kept as plain strings. Nothing here parses or compares
     * them, so their format is whatever was stored.
     */
    private String redeemEndTime;
    private String redeemStartTime;
    private String redeemStore;
    /**
     * The two time-zone fields have no setters. After construction, only code that writes private
     * fields directly, such as reflection, can change them.
     */
    private String redeemingEndTimeWithTimeZone;
    private String redeemingStartTimeWithTimeZone;
    private int redemptionLimit;
    private String title;
    private String tnc;
    private String type;
    private boolean used;
    private int userRedeemTimes;
    private String validUtilDate;

    public String getCouponCode() {
        return couponCode;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRedeemEndTime() {
        return redeemEndTime;
    }

    public String getRedeemStartTime() {
        return redeemStartTime;
    }

    public String getRedeemStore() {
        return redeemStore;
    }

    public String getRedeemingEndTimeWithTimeZone() {
        return redeemingEndTimeWithTimeZone;
    }

    public String getRedeemingStartTimeWithTimeZone() {
        return redeemingStartTimeWithTimeZone;
    }

    public int getRedemptionLimit() {
        return redemptionLimit;
    }

    public String getTitle() {
        return title;
    }

    public String getTnc() {
        return tnc;
    }

    public String getType() {
        return type;
    }

    public boolean isUsed() {
        return used;
    }

    public int getUserRedeemTimes() {
        return userRedeemTimes;
    }

    public String getValidUtilDate() {
        return validUtilDate;
    }

    /**
     * Setters store their argument as given, with no validation, so a null or negative value is
     * kept as is.
     */
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLoginRequired(boolean loginRequired) {
        this.loginRequired = loginRequired;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRedeemEndTime(String redeemEndTime) {
        this.redeemEndTime = redeemEndTime;
    }

    public void setRedeemStartTime(String redeemStartTime) {
        this.redeemStartTime = redeemStartTime;
    }

    public void setRedeemStore(String redeemStore) {
        this.redeemStore = redeemStore;
    }

    public void setRedemptionLimit(int redemptionLimit) {
        this.redemptionLimit = redemptionLimit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public void setUserRedeemTimes(int userRedeemTimes) {
        this.userRedeemTimes = userRedeemTimes;
    }

    public void setValidUtilDate(String validUtilDate) {
        this.validUtilDate = validUtilDate;
    }
}
