/*
 * Wraps a HotSearchListResponse in a BaseEvent subtype, so the response can pass from whoever sets
 * it to whoever reads it; it is null until set.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.HotSearchListResponse;

public class HotSearchListEvent  extends BaseEvent{
    HotSearchListResponse hotSearchListResponse;

    public HotSearchListResponse getHotSearchListResponse() {
        return hotSearchListResponse;
    }

    public void setHotSearchListResponse(HotSearchListResponse hotSearchListResponse) {
        this.hotSearchListResponse = hotSearchListResponse;
    }
}
