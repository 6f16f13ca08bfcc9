/*
 * Holds a single promotion data response object rather than a list; the field stays null until the
 * setter runs and is returned without any copy or default.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.TWCMSPromotionDataResponse;

public class GetTWPromotionListEvent extends BaseEvent {

    TWCMSPromotionDataResponse twcmsPromotionDataResponse;

    public TWCMSPromotionDataResponse getTwcmsPromotionDataResponse() {
        return twcmsPromotionDataResponse;
    }

    public void setTwcmsPromotionDataResponse(TWCMSPromotionDataResponse twcmsPromotionDataResponse) {
        this.twcmsPromotionDataResponse = twcmsPromotionDataResponse;
    }

}
