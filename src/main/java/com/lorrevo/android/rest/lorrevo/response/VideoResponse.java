package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

/**
 * One video of the video section: a title, a YouTube URL and the comma-separated codes of the
 * products it shows.
 */
public class VideoResponse extends ErrorCode {
    private String title;
    private String url;
    private String productCodes;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getProductCodes() {
        return productCodes;
    }
}
