/*
 * Same shape as the coupon list response: a DataBean holding MCouponList coupons and a server
 * time, with getters and setters. getData and getMcouponList return null when unset.
 */
package com.lorrevo.android.rest.internal.response;

import com.lorrevo.android.base.BaseStatus;

import java.util.ArrayList;

public class MCouponDetailResponse extends BaseStatus {
    private DataBean data;

    public MCouponDetailResponse.DataBean getData() {
        return data;
    }

    public void setData(MCouponDetailResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public ArrayList<MCouponList> mcouponList;
        /**
         * Private here, while mcouponList is public, so outside code reads serverTime only through
         * getServerTime.
         */
        private String serverTime;

        public ArrayList<MCouponList> getMcouponList() {
            return mcouponList;
        }

        public String getServerTime() {
            return serverTime;
        }

        public void setMcouponList(ArrayList<MCouponList> mcouponList) {
            this.mcouponList = mcouponList;
        }

        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
        }
    }
}
