package com.lorrevo.android;

import java.util.Date;

/**
 * Facts about this build that the app shows on the More page and sends to the shop server in the
 * X-App-Build-Date header.
 */
public final class BuildInfo {
    /** When this version (1.8.0) was built: 2020-12-01 00:00:00 UTC. */
    public static final Date buildDate = new Date(1606780800000L);

    private BuildInfo() {
    }
}
