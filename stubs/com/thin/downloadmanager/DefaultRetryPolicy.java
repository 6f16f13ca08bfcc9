// Stand-in for ThinDownloadManager (com.thin.downloadmanager, not served): the retry policy: how long one
// attempt may take and how many times a failed download is tried again.
package com.thin.downloadmanager;

public class DefaultRetryPolicy {
    final int timeoutMillis;
    final int maxRetries;

    public DefaultRetryPolicy() {
        this(5000, 1);
    }

    public DefaultRetryPolicy(int timeoutMillis, int maxRetries) {
        this.timeoutMillis = timeoutMillis;
        this.maxRetries = maxRetries;
    }
}
