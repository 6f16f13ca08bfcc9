/*
 * Holds per-user product data: product codes with notify-me requests, product codes on the wish
 * list, a wish list key and a total unit count. The fields are public as well as having getters,
 * and the array getters return the arrays themselves, so changing an element changes this object.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class PersonalizedDataResponse extends ErrorCode
{
    public String[] notifyMeProductCodes;
    public int totalUnitCount;
    public String[] wishListProductCodes;
    public String wishlistPK;

    public String[] getNotifyMeProductCodes() {
        return notifyMeProductCodes;
    }

    public int getTotalUnitCount() {
        return totalUnitCount;
    }

    public String[] getWishListProductCodes() {
        return wishListProductCodes;
    }

    public String getWishlistPK() {
        return wishlistPK;
    }
}
