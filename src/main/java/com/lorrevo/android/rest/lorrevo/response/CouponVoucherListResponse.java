/*
 * Pairs loyalty point figures with a list of EvoucherEcouponList entries, beside what ErrorCode
 * provides. The figures are points, their money value and the maximum redeemable money, all as
 * strings. The list getter returns the stored list as is, possibly null, and
 * setEvoucherEcouponList replaces it entirely.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class CouponVoucherListResponse extends ErrorCode {
    LoyaltyPoint loyaltyPoint;
    ArrayList<EvoucherEcouponList> evoucherEcouponList;

    public ArrayList<EvoucherEcouponList> getEvoucherEcouponList() {
        return evoucherEcouponList;
    }

    public LoyaltyPoint getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public void setEvoucherEcouponList(
            ArrayList<EvoucherEcouponList> evoucherEcouponList) {
        this.evoucherEcouponList = evoucherEcouponList;
    }

    public static class LoyaltyPoint{
        String maxRedeemMoney;
        String points;
        String pointsToMoney;

        public String getMaxRedeemMoney() {
            return maxRedeemMoney;
        }

        public String getPoints() {
            return points;
        }

        public String getPointsToMoney() {
            return pointsToMoney;
        }
    }
}
