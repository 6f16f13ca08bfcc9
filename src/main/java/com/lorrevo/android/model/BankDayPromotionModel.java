/*
 * Wraps a list of BankDayResponse entries alongside the inherited ErrorCode fields; the list is
 * null until setResponse is called.
 */
package com.lorrevo.android.model;

import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.response.BankDayResponse;

import java.util.ArrayList;

public class BankDayPromotionModel extends ErrorCode {

    /**
     * Package-private, so classes in this package can also read or replace it directly.
     */
    ArrayList<BankDayResponse> response;

    public ArrayList<BankDayResponse> getResponse() {
        return response;
    }

    public void setResponse(ArrayList<BankDayResponse> response) {
        this.response = response;
    }
}
