/*
 * Holds a MemberPointBalanceResponse on a BaseEvent subtype; the setter stores it and the getter
 * returns it unchanged.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.MemberPointBalanceResponse;

public class MemberPointBalanceEvent extends BaseEvent {
    /**
     * Has no default value, so readers see null until it is set.
     */
    MemberPointBalanceResponse memberPointBalanceResponse;

    public MemberPointBalanceResponse getMemberPointBalanceResponse() {
        return memberPointBalanceResponse;
    }

    public void setMemberPointBalanceResponse(MemberPointBalanceResponse memberPointBalanceResponse) {
        this.memberPointBalanceResponse = memberPointBalanceResponse;
    }
}
