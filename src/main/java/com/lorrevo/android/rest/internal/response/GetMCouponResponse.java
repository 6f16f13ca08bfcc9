/*
 * Holds a DataBean with a list of MCouponList coupons and a server time string, with a getter and
 * setter at both levels. Unlike most responses here, getData and getMcouponList return null when
 * nothing was set.
 */
package com.lorrevo.android.rest.internal.response;

import com.lorrevo.android.base.BaseStatus;

import java.util.ArrayList;

public class GetMCouponResponse extends BaseStatus {
    private DataBean data;

    public GetMCouponResponse.DataBean getData() {
        return data;
    }

    public void setData(GetMCouponResponse.DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be built on its own and passed to setData without an
     * enclosing response.
     */
    public static class DataBean {
        public ArrayList<MCouponList> mcouponList;
        public String serverTime;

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
