/*
 * Parsed brand entry. The error fields come from ErrorCode and the brand fields have getters only.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

/**
 * One brand a store carries (getMasterBrandByStore). categoryID "1" marks a new-product brand,
 * "2" a special-product brand.
 */
public class BrandData extends ErrorCode {
    private String categoryID;
    private String code;
    private String name;
    /**
     * A nested object, so getBrandTypeImage() is null when the reply has no image, and callers
     * must check before calling getUrl().
     */
    private BrandTypeImage brandTypeImage;

    public String getCategoryID() {
        return categoryID;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public BrandTypeImage getBrandTypeImage() {
        return brandTypeImage;
    }

    public static class BrandTypeImage {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
