/*
 * One region's code and name with its districts list, which getDistricts returns as is and so may
 * be null.
 */
package com.lorrevo.android.rest.lorrevo.response;

import java.util.ArrayList;

public class RegionsDistrictsList {
    public String code, name;
    public ArrayList<District> districts;

    public String getCode() {
        return code;
    }

    public ArrayList<District> getDistricts() {
        return districts;
    }

    public String getName() {
        return name;
    }
}
