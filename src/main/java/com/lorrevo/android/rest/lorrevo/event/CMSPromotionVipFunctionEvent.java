/*
 * Event carrying a list of CMSPromotionVipFunctionResponse items. The list is null until set, and
 * the getter hands back the same list reference, so any change made through it affects every
 * holder of the event.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionVipFunctionResponse;

import java.util.ArrayList;

public class CMSPromotionVipFunctionEvent extends BaseEvent {

    ArrayList<CMSPromotionVipFunctionResponse> cmsPromotionVipFunctionResponse;

    public ArrayList<CMSPromotionVipFunctionResponse> getCmsPromotionVipFunctionResponse() {
        return cmsPromotionVipFunctionResponse;
    }

    public void setCmsPromotionVipFunctionResponse(ArrayList<CMSPromotionVipFunctionResponse> cmsPromotionVipFunctionResponse) {
        this.cmsPromotionVipFunctionResponse = cmsPromotionVipFunctionResponse;
    }
}
