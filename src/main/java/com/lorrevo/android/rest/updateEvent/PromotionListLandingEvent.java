package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;

/**
 * A promotion of the promotion list was tapped: its name and promotion code.
 */
public class PromotionListLandingEvent extends BaseEvent {
    String name;
    String promotionCode;
    String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getId() {
        return id;
    }
}
