/*
 * Plain promotion record with a number, descriptions, reward amount, reward type and link; getLink
 * returns "" for both a null and an empty link, so callers can use the result without a null
 * check.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

public class Promotion {
    public String promotionNumber, promotionDescription;
    public double rewardAmount;
    private String description;
    String rewardType;
    String link;

    public String getDescription() {
        return description;
    }

    public String getLink() {
        if(TextUtils.isEmpty(link))
            return "";
        return link;
    }

    public String getPromotionDescription() {
        return promotionDescription;
    }

    public String getPromotionNumber() {
        return promotionNumber;
    }

    public double getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPromotionDescription(String promotionDescription) {
        this.promotionDescription = promotionDescription;
    }

    public void setPromotionNumber(String promotionNumber) {
        this.promotionNumber = promotionNumber;
    }

    /**
     * Takes an int and widens it to the double field, so 12 is stored as 12.0; fractional amounts
     * can only reach rewardAmount by writing the public field directly.
     */
    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }
}
