package com.lorrevo.android.rest;

import java.net.CookieManager;

/**
 * The app's cookie manager: an in-memory java.net.CookieManager whose acceptance rule is set by
 * WebServiceModel (CustomCookiePolicy). OkHttp reaches it through a JavaNetCookieJar, so cookies
 * the shop sets are sent back on later calls to the same host.
 */
public class CustomCookieManager extends CookieManager {
    public CustomCookieManager() {
        super(null, null);
    }
}
