/*
 * Parsed tab of the promotion page. It carries a title, image URL, content, link name and product
 * codes, and the error fields come from ErrorCode.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

/**
 * One hot-activity tab of the promotion page.
 */
public class CMSPromotionHotFunctionResponse extends ErrorCode {
    private String title;
    private String imageUrl;
    private String content;
    private String urlName;
    private String productCodes;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContent() {
        return content;
    }

    public String getUrlName() {
        return urlName;
    }

    public String getProductCodes() {
        return productCodes;
    }
}
