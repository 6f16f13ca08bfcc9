/*
 * Wraps a list of regions with ErrorCode fields; getRegions has no null guard.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class RegionsDistrictsListResponse extends ErrorCode {
    ArrayList<RegionsDistrictsList> regions;

    public ArrayList<RegionsDistrictsList> getRegions() {
        return regions;
    }
}
