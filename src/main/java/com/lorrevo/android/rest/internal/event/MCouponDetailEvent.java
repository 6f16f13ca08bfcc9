/*
 * Carries an MCouponDetailResponse as a BaseEvent. The accessors keep the lowercase m after get
 * and set, and the field is null until setmCouponDetailResponse runs.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.MCouponDetailResponse;

public class MCouponDetailEvent extends BaseEvent {

    MCouponDetailResponse mCouponDetailResponse;

    public MCouponDetailResponse getmCouponDetailResponse() {
        return mCouponDetailResponse;
    }

    public void setmCouponDetailResponse(MCouponDetailResponse mCouponDetailResponse) {
        this.mCouponDetailResponse = mCouponDetailResponse;
    }
}
