/*
 * Wraps a MemberBenefitResponse in a BaseEvent subtype.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.MemberBenefitResponse;

public class MemberBenefitEvent extends BaseEvent{

    /**
     * The getter and setter read and write this field directly; it is null before the first set.
     */
    MemberBenefitResponse mMemberBenefitResponse;

    public MemberBenefitResponse getMemberBenefitResponse() {
        return mMemberBenefitResponse;
    }

    public void setMemberBenefitResponse(MemberBenefitResponse memberBenefitResponse) {
        this.mMemberBenefitResponse = memberBenefitResponse;
    }
}
