/*
 * Event wrapping an AllPromotionResponse on top of BaseEvent's fields. Nothing initializes it, so
 * the getter returns null until the setter runs.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.AllPromotionResponse;

public class AllPromotionEvent extends BaseEvent {
    AllPromotionResponse allPromotionResponse;

    public AllPromotionResponse getAllPromotionResponse() {
        return allPromotionResponse;
    }

    public void setAllPromotionResponse(AllPromotionResponse allPromotionResponse) {
        this.allPromotionResponse = allPromotionResponse;
    }
}
