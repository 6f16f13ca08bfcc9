/*
 * One product rating: alias, headline, comment, a float rating, a long date, the rating member's
 * profile and the product, plus ErrorCode fields; every field is read-only here, with no setters.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class RatedProductListResponse extends ErrorCode {
    String alias, comment, headline;
    float rating;
    long date;
    MemberProfile principal;
    Product product;

    public String getAlias() {
        return alias;
    }

    public String getComment() {
        return comment;
    }

    public long getDate() {
        return date;
    }

    public String getHeadline() {
        return headline;
    }

    public MemberProfile getPrincipal() {
        return principal;
    }

    public Product getProduct() {
        return product;
    }

    public float getRating() {
        return rating;
    }

}
