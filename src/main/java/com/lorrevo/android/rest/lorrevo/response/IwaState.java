package com.lorrevo.android.rest.lorrevo.response;

/**
 * Region entry. zone is held as a String, so it must be parsed explicitly before any numeric
 * comparison.
 */
public class IwaState {

    /**
     * description : Na Phra Luang
     * isoCode : Bangkok-Na Phra Luang
     * zone : 3
     */

    public String description;
    public String isoCode;
    public String zone;

    public String getDescription() {
        return description;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getZone() {
        return zone;
    }
}
