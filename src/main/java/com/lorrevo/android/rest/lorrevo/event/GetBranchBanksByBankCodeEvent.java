/*
 * Holds a list of branch bank responses that starts as an empty list, so reading before any set
 * gives an empty list rather than null.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.GetBranchBanksByBankCodeResponse;

import java.util.ArrayList;

public class GetBranchBanksByBankCodeEvent extends BaseEvent {

    ArrayList<GetBranchBanksByBankCodeResponse> getBranchBanksByBankCodeResponse = new ArrayList<>();

    public ArrayList<GetBranchBanksByBankCodeResponse> getGetBranchBanksByBankCodeResponse() {
        return getBranchBanksByBankCodeResponse;
    }

    /**
     * The setter replaces the list reference, and a null argument is stored as given.
     */
    public void setGetBranchBanksByBankCodeResponse(ArrayList<GetBranchBanksByBankCodeResponse> getBranchBanksByBankCodeResponse) {
        this.getBranchBanksByBankCodeResponse = getBranchBanksByBankCodeResponse;
    }
}
