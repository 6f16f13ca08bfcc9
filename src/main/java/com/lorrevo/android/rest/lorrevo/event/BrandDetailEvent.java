/*
 * Event holding a BrandDetailResponse that starts as an empty instance, so the getter returns a
 * non-null object unless null is set explicitly.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.BrandDetailResponse;

public class BrandDetailEvent extends BaseEvent{
    BrandDetailResponse brandDetailResponse = new BrandDetailResponse();

    public BrandDetailResponse getBrandDetailResponse() {
        return brandDetailResponse;
    }

    public void setBrandDetailResponse(BrandDetailResponse brandDetailResponse) {
        this.brandDetailResponse = brandDetailResponse;
    }
}
