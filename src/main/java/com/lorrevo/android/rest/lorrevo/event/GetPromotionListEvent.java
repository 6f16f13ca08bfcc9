/*
 * Holds a list of promotion data responses in a field without a default, so reading before the
 * setter runs gives null rather than an empty list.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionDataResponse;

import java.util.ArrayList;

public class GetPromotionListEvent extends BaseEvent {

    ArrayList<CMSPromotionDataResponse> promotionData;

    public ArrayList<CMSPromotionDataResponse> getPromotionData() {
        return promotionData;
    }

    public void setPromotionData(ArrayList<CMSPromotionDataResponse> promotionData) {
        this.promotionData = promotionData;
    }

}
