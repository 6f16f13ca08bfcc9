/*
 * Carries an association response together with an integer type code that the constructor sets to
 * -1, so an event whose type was never set reports -1 rather than the int default of 0.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.FBAssociationResponse;

public class FBAssociationEvent extends BaseEvent{

    int type;
    FBAssociationResponse fbAssociationResponse;

    public FBAssociationEvent() {
        type = -1;
    }

    public FBAssociationResponse getFbAssociationResponse() {
        return fbAssociationResponse;
    }

    public int getType() {
        return type;
    }

    public void setFbAssociationResponse(FBAssociationResponse fbAssociationResponse) {
        this.fbAssociationResponse = fbAssociationResponse;
    }

    public void setType(int type) {
        this.type = type;
    }
}
