/*
 * Holds a member's points data: a redeemable money amount, an expiring balance, the member number
 * and status, and a point balance with per-year entries. Amounts at the top level and in the point
 * balance are strings, but inside the per-year and expiring entries they are numbers, so callers
 * must parse the strings themselves. Two getters avoid null: getMemberNumber yields "" and
 * getIwaPointBalance yields an empty list.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class MemberPointBalanceResponse extends ErrorCode {


    /**
     * allowRedeemMoney : 175.000000
     * expireBalance : {"expirationDate":"2017-01-01T00:00:00+0000","points":50,"pointsAmount":50,"year":"2017"}
     * memberNumber : Number
     * memberStatus : c
     * pointBalance : {"invalidPointAmount":"0","iwaPointBalance":[{"expirationDate":"2017-01-01T00:00:00+0000","points":50,"pointsAmount":50,"year":"2016"}],"pointsAmount":"50"}
     */

    private String allowRedeemMoney;
    private ExpireBalanceBean expireBalance;
    private String memberNumber;
    private String memberStatus;
    private PointBalanceBean pointBalance;

    /**
     * Returned as raw text, such as 175.000000 in the sample; parse it before doing arithmetic.
     */
    public String getAllowRedeemMoney() {
        return allowRedeemMoney;
    }

    public ExpireBalanceBean getExpireBalance() {
        return expireBalance;
    }

    public String getMemberNumber() {
        // Null and a zero-length string both map to "", since TextUtils.isEmpty covers both cases.
        if(TextUtils.isEmpty(memberNumber)){
            return "";
        }
        return memberNumber;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public PointBalanceBean getPointBalance() {
        return pointBalance;
    }

    public static class ExpireBalanceBean {
        /**
         * expirationDate : 2017-01-01T00:00:00+0000
         * points : 50
         * pointsAmount : 50.0
         * year : 2017
         */

        private String expirationDate;
        /**
         * points is an int while pointsAmount is a double, so only pointsAmount can carry a
         * fraction.
         */
        private int points;
        private double pointsAmount;
        private String year;

        public String getExpirationDate() {
            return expirationDate;
        }

        public int getPoints() {
            return points;
        }

        public double getPointsAmount() {
            return pointsAmount;
        }

        public String getYear() {
            return year;
        }
    }

    public static class PointBalanceBean {
        /**
         * invalidPointAmount : 0
         * iwaPointBalance : [{"expirationDate":"2017-01-01T00:00:00+0000","points":50,"pointsAmount":50,"year":"2016"}]
         * pointsAmount : 50
         */

        private String invalidPointAmount;
        private ArrayList<IwaPointBalanceBean> iwaPointBalance;
        /**
         * Held as text, like invalidPointAmount, with 50 in the sample; parse it before use.
         */
        private String pointsAmount;

        public String getInvalidPointAmount() {
            return invalidPointAmount;
        }

        public ArrayList<IwaPointBalanceBean> getIwaPointBalance() {
            // When the field is null, each call returns a fresh empty ArrayList that is not
            // stored, so items added to it are lost. A non-null list is returned by reference.
            return iwaPointBalance == null ? new ArrayList<IwaPointBalanceBean>() : iwaPointBalance;
        }

        public String getPointsAmount() {
            return pointsAmount;
        }

        /**
         * Has the same fields as ExpireBalanceBean but is a separate type, nested in the point
         * balance list.
         */
        public static class IwaPointBalanceBean {
            /**
             * expirationDate : 2017-01-01T00:00:00+0000
             * points : 50
             * pointsAmount : 50.0
             * year : 2016
             */

            private String expirationDate;
            private int points;
            private double pointsAmount;
            private String year;

            public String getExpirationDate() {
                return expirationDate;
            }

            public int getPoints() {
                return points;
            }

            public double getPointsAmount() {
                return pointsAmount;
            }

            public String getYear() {
                return year;
            }
        }
    }
}
