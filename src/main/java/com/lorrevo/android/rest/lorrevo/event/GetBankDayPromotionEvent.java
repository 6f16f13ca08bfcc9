/*
 * Holds a list of bank day responses whose getter never returns null.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.BankDayResponse;

import java.util.ArrayList;

public class GetBankDayPromotionEvent extends BaseEvent {

    ArrayList<BankDayResponse> response;

    public ArrayList<BankDayResponse> getResponse() {
        // An unset field yields a fresh empty list that is not stored, so items added to it are
        // lost.
        return response == null ? new ArrayList<BankDayResponse>() : response;
    }

    public void setResponse(ArrayList<BankDayResponse> response) {
        this.response = response;
    }
}
