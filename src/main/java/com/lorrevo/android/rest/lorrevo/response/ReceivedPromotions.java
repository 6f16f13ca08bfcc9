/*
 * Read-only promotion record holding a message, a promo number, reward points kept as text and the
 * reward amount as a Price.
 */
package com.lorrevo.android.rest.lorrevo.response;

public class ReceivedPromotions {
    String message, rewardPoints;
    int promoNumber;
    Price rewardAmount;

    public String getMessage() {
        return message;
    }

    public int getPromoNumber() {
        return promoNumber;
    }

    public Price getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardPoints() {
        return rewardPoints;
    }
}
