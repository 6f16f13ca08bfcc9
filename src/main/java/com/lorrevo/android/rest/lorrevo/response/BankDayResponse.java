/*
 * Describes a bank-day banner: a name, an active flag kept as text, and separate image URLs for
 * general, mobile and tablet use. The fields are public and are also exposed through getters.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class BankDayResponse extends ErrorCode {
    public String activeflag;
    public String imageUrl;
    public String mobileImageUrl;
    public String name;
    public String tabletImageUrl;

    public String getActiveflag() {
        return activeflag;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMobileImageUrl() {
        return mobileImageUrl;
    }

    public String getName() {
        return name;
    }

    public String getTabletImageUrl() {
        return tabletImageUrl;
    }

}
