/*
 * Event carrying a MemberProfile and a public type label. getType replaces a null type with an
 * empty string and stores it, so getType itself never returns null.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.MemberProfile;

public class ApplyIMemberCardEvent extends BaseEvent {
    public String type;
    MemberProfile memberProfile;

    public MemberProfile getMemberProfile() {
        return memberProfile;
    }

    public void setMemberProfile(MemberProfile memberProfile) {
        this.memberProfile = memberProfile;
    }

    public String getType() {
        if (type == null) {
            type = "";
        }
        return type;
    }

}
