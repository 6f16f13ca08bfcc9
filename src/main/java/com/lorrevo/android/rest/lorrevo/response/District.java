/*
 * Holds one district's code, coordinates, postcode, region and its list of code-name pairs for
 * cities.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

import java.util.ArrayList;

public class District {

    public ArrayList<CodeNameClass> cities;
    public String code;
    public String latitude;
    public String longitude;
    public String name;
    public String postcode;
    public String region;

    public ArrayList<CodeNameClass> getCities() {
        return cities;
    }

    public String getCode() {
        // Maps both null and empty code to an empty string, so callers can compare or concatenate
        // the result without a null check; the other getters may return null.
        if (TextUtils.isEmpty(code)) return "";
        return code;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getRegion() {
        return region;
    }
}
