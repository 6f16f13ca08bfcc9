/*
 * Holds a store's code and name with its list of BrandData entries, on top of ErrorCode. Each
 * field has a plain getter and setter with no checks.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class MasterBrandByStoreResponse extends ErrorCode {
    private String code;
    private String name;
    /**
     * Null until set; getBrandData returns this same list and not a copy.
     */
    private ArrayList<BrandData> brandData;

    public ArrayList<BrandData> getBrandData() {
        return brandData;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setBrandData(ArrayList<BrandData> brandData) {
        this.brandData = brandData;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
