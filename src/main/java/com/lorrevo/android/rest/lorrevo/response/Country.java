/*
 * Holds a country's ISO code and name, each returned as stored and possibly null.
 */
package com.lorrevo.android.rest.lorrevo.response;

public class Country {
    String isocode;
    String name;

    public String getIsoCode() {
        return isocode;
    }

    public String getName() {
        return name;
    }
}
