/*
 * Response model for a redeeming call: the shared status fields come from BaseStatus, and the
 * payload goes into the nested DataBean. DataBean holds a coupon id, start and end times, a status
 * and a server time, all kept as plain values.
 */
package com.lorrevo.android.rest.internal.response;

import com.google.gson.annotations.SerializedName;
import com.lorrevo.android.base.BaseStatus;

public class RedeemingResponse extends BaseStatus {

    /**
     * Holds the payload. It stays null until setData or deserialization assigns it.
     */
    private DataBean data;



    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int mcouponId;
        /**
         * Times are kept as raw strings; nothing in this class parses or compares them.
         */
        private String redeemingStartTime;
        private String redeemingStartTimeWithTimeZone;
        private String redeemingEndTime;
        private String redeemingEndTimeWithTimeZone;
        /**
         * Gson reads the JSON key "status" into statusX, so renaming the Java field does not
         * change the wire name.
         */
        @SerializedName("status")
        private String statusX;

        private String serverTime ;


        public int getMcouponId() {
            return mcouponId;
        }

        public String getRedeemingEndTime() {
            return redeemingEndTime;
        }

        public String getRedeemingStartTime() {
            return redeemingStartTime;
        }

        public String getServerTime() {
            return serverTime;
        }

        public String getStatusX() {
            return statusX;
        }

        public void setMcouponId(int mcouponId) {
            this.mcouponId = mcouponId;
        }

        public void setRedeemingEndTime(String redeemingEndTime) {
            this.redeemingEndTime = redeemingEndTime;
        }

        public void setRedeemingStartTime(String redeemingStartTime) {
            this.redeemingStartTime = redeemingStartTime;
        }

        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }
    }
}
