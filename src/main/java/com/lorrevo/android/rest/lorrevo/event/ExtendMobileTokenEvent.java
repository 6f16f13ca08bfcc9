/*
 * Holds the response to a mobile token extension in one mutable field, which remains null until
 * the setter runs and is returned without copying.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.ExtendMobileTokenResponse;

public class ExtendMobileTokenEvent extends BaseEvent {

    ExtendMobileTokenResponse extendMobileTokenResponse;

    public ExtendMobileTokenResponse getExtendMobileTokenResponse() {
        return extendMobileTokenResponse;
    }

    public void setExtendMobileTokenResponse(ExtendMobileTokenResponse extendMobileTokenResponse) {
        this.extendMobileTokenResponse = extendMobileTokenResponse;
    }
}
