package com.lorrevo.android.rest;

import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;

/**
 * Accepts a cookie only from the server that answered: its domain must match the host the request
 * went to.
 */
public class CustomCookiePolicy implements CookiePolicy {
    @Override
    public boolean shouldAccept(URI uri, HttpCookie cookie) {
        if (uri == null || cookie == null || uri.getHost() == null) {
            return false;
        }
        return cookie.getDomain() == null || HttpCookie.domainMatches(cookie.getDomain(), uri.getHost());
    }
}
