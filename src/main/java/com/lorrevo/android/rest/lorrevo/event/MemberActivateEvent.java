/*
 * Carries a MemberActivateResponse on a BaseEvent subtype; the getter returns whatever the setter
 * last stored, or null if it never ran.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.MemberActivateResponse;

public class MemberActivateEvent extends BaseEvent {
    MemberActivateResponse memberActivateResponse;

    public MemberActivateResponse getMemberActivateResponse() {
        return memberActivateResponse;
    }

    public void setMemberActivateResponse(MemberActivateResponse memberActivateResponse) {
        this.memberActivateResponse = memberActivateResponse;
    }
}
