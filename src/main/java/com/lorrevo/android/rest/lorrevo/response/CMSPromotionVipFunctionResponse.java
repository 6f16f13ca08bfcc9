/*
 * Parsed member-activity tab. It carries a title, image, content and a link with its display name,
 * and the error fields come from ErrorCode.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

/**
 * One member (VIP) activity tab of the promotion page.
 */
public class CMSPromotionVipFunctionResponse extends ErrorCode {
    private String title;
    private String imageUrl;
    private String content;
    private String url;
    private String urlName;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlName() {
        return urlName;
    }
}
