package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.PersonalizedDataResponse;

/**
 * The response type comes from the rest.lorrevo package, unlike the other events here. It is null
 * until set.
 */
public class PersonalizeDataEvent extends BaseEvent {
    PersonalizedDataResponse personalizedDataResponse;

    public  PersonalizedDataResponse getPersonalizedDataResponse(){
        return personalizedDataResponse;
    }

    public void setPersonalizedDataResponse(PersonalizedDataResponse personalizedDataResponse){
        this.personalizedDataResponse = personalizedDataResponse;
    }

}
