/*
 * Carries a ProfileResponse on a BaseEvent subtype; the getter returns what the setter last
 * stored, or null if it was never called.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.ProfileResponse;

public class ProfileEvent extends BaseEvent{
    ProfileResponse profileResponse;

    public ProfileResponse getProfileResponse() {
        return profileResponse;
    }

    public void setProfileResponse(ProfileResponse profileResponse) {
        this.profileResponse = profileResponse;
    }
}
