/*
 * Carries a MemberProfile and a public type string on a BaseEvent subtype.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.MemberProfile;

public class RegisterEvent extends BaseEvent {

    public String type;
    MemberProfile memberProfile;

    public MemberProfile getMemberProfile() {
        return memberProfile;
    }
    public String getType() {
        // Writes an empty string into a null type before returning, so this getter never returns
        // null even though type is public and has no setter.
        if(type==null){
            type="";
        }
        return type;
    }
    public void setMemberProfile(MemberProfile memberProfile) {
        this.memberProfile = memberProfile;
    }
}
