/*
 * Carries one site-level parameters list response as a BaseEvent subclass. The field is
 * package-private and null until the setter runs, so readers must allow for a missing response.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.SiteLevelParametersListResponse;

public class SiteLevelParameterListEvent extends BaseEvent{

    SiteLevelParametersListResponse siteLevelParametersListResponse;

    public SiteLevelParametersListResponse getSiteLevelParametersListResponse() {
        return siteLevelParametersListResponse;
    }

    public void setSiteLevelParametersListResponse(SiteLevelParametersListResponse siteLevelParametersListResponse) {
        this.siteLevelParametersListResponse = siteLevelParametersListResponse;
    }
}
