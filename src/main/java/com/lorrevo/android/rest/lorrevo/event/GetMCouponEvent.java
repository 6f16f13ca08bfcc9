/*
 * Carries a coupon response with coupon type and view pager tab strings, all null until set; two
 * public static strings hold the values countCoupon and getList.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.GetMCouponResponse;

public class GetMCouponEvent extends BaseEvent {
    /**
     * The field shares its type's name; the setter assigns it without a this prefix because the
     * parameter name differs in case.
     */
    GetMCouponResponse GetMCouponResponse;
    String couponType;
    String viewPagerTab;

    /**
     * These are not final, so any code can reassign these shared values.
     */
    public static String countCoupon = "countCoupon";
    public static String getList = "getList";

    public String getCouponType() {
        return couponType;
    }

    public com.lorrevo.android.rest.internal.response.GetMCouponResponse getGetMCouponResponse() {
        return GetMCouponResponse;
    }

    public String getViewPagerTab() {
        return viewPagerTab;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setGetMCouponResponse(com.lorrevo.android.rest.internal.response.GetMCouponResponse getMCouponResponse) {
        GetMCouponResponse = getMCouponResponse;
    }

    public void setViewPagerTab(String viewPagerTab) {
        this.viewPagerTab = viewPagerTab;
    }
}
