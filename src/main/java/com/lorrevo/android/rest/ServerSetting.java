package com.lorrevo.android.rest;

/**
 * The one place that says which server the app talks to. When the system property
 * lorrevo.server.url (for example "http://127.0.0.1:8123") is set, it replaces the
 * scheme://host[:port] part of a given URL; otherwise the given literal is used as it is.
 */
public class ServerSetting {
    public static final String PROPERTY = "lorrevo.server.url";

    public static String apply(String literalUrl) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().isEmpty() || literalUrl == null) {
            return literalUrl;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        int schemeEnd = literalUrl.indexOf("://");
        if (schemeEnd < 0) {
            return literalUrl;
        }
        int pathStart = literalUrl.indexOf('/', schemeEnd + 3);
        return server + (pathStart < 0 ? "" : literalUrl.substring(pathStart));
    }
}
