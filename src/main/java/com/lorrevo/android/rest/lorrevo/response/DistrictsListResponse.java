/*
 * Carries a list of District entries alongside ErrorCode's contents; getDistricts returns null
 * when no list was set.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class DistrictsListResponse extends ErrorCode {

    ArrayList<District> districts;

    public ArrayList<District> getDistricts() {
        return districts;
    }
}
