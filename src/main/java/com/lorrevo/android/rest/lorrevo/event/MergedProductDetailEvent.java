/*
 * Holds a MergedProductDetailResponse on a BaseEvent subtype through a private field and a getter
 * and setter pair.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.MergedProductDetailResponse;

public class MergedProductDetailEvent extends BaseEvent {

    /**
     * Private, so the two accessors are the only way in; it is null until the setter stores a
     * response.
     */
    private MergedProductDetailResponse detailResponse;

    /**
     * Get Product detail response
     */
    public MergedProductDetailResponse getDetailResponse() {
        return detailResponse;
    }

    /**
     * Store product detail response
     */
    public void setDetailResponse(MergedProductDetailResponse detailResponse) {
        this.detailResponse = detailResponse;
    }
}
