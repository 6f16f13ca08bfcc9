package com.lorrevo.android.model;

import com.lorrevo.android.rest.ErrorCode;

import java.util.Date;

/**
 * One review of a product as the shop API lists it. A 400 reply is read into the same class, so
 * the error code and message come from ErrorCode.
 */
public class ProductReview extends ErrorCode {
    private String alias;
    private float rating;
    private Date date;
    private String comment;

    public String getAlias() {
        return alias;
    }

    public float getRating() {
        return rating;
    }

    public Date getDate() {
        return date;
    }

    public String getComment() {
        return comment;
    }
}
