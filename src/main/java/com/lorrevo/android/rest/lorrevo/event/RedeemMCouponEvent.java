/*
 * Pairs a BaseStatus with a type string on a BaseEvent subtype, so a reader gets a status result
 * plus the label the producer set; both start null.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.base.BaseStatus;

public class RedeemMCouponEvent extends BaseEvent{
    BaseStatus response;
    String type;

    public BaseStatus getResponse() {
        return response;
    }

    public String getType() {
        return type;
    }

    public void setResponse(BaseStatus response) {
        this.response = response;
    }

    public void setType(String type) {
        this.type = type;
    }
}
