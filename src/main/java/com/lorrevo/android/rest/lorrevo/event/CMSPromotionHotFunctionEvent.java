/*
 * Event carrying a list of CMSPromotionHotFunctionResponse items. The list is null until set, and
 * the getter returns the stored list itself, so any change made through it is seen by everyone
 * holding the event.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionHotFunctionResponse;

import java.util.ArrayList;

public class CMSPromotionHotFunctionEvent extends BaseEvent {
    ArrayList<CMSPromotionHotFunctionResponse> cmsPromotionHotFunctionResponse;

    public ArrayList<CMSPromotionHotFunctionResponse> getCmsPromotionHotFunctionResponse() {
        return cmsPromotionHotFunctionResponse;
    }

    public void setCmsPromotionHotFunctionResponse(ArrayList<CMSPromotionHotFunctionResponse> cmsPromotionHotFunctionResponse) {
        this.cmsPromotionHotFunctionResponse = cmsPromotionHotFunctionResponse;
    }
}
