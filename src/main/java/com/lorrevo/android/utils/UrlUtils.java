package com.lorrevo.android.utils;

public class UrlUtils {

    // Absolute "https:" URLs are returned unchanged; null and "http://" URLs give an empty string
    public static String toAbsoluteUrl(String relativeUrl){
        String absoluteUrl;
        if (relativeUrl != null && !relativeUrl.startsWith("http://")) {
            if (!relativeUrl.startsWith("https:")) {
                absoluteUrl = "https://www.storefront.example" + relativeUrl;
            } else {
                absoluteUrl = relativeUrl;
            }
        } else {
            absoluteUrl = "";
        }

        return absoluteUrl;
    }
}
