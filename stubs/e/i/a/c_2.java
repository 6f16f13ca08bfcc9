// Stand-in for ThinDownloadManager (not served; R8 names e.i.a.*): one download (c_2 = DownloadRequest): where
// from, where to, its retry policy, priority and status listener.
package e.i.a;

import android.net.Uri;

public class c_2 {
    /** Priority. */
    public enum a {
        LOW, NORMAL, HIGH
    }

    final Uri uri;
    Uri destinationUri;
    e.i.a.a retryPolicy = new e.i.a.a();
    a priority = a.NORMAL;
    f_2 statusListener;
    volatile boolean cancelled;

    public c_2(Uri uri) {
        this.uri = uri;
    }

    /** setRetryPolicy. */
    public c_2 a(e.i.a.a retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    /** setDestinationURI. */
    public c_2 a(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    /** setPriority. */
    public c_2 a(a priority) {
        this.priority = priority;
        return this;
    }

    /** setStatusListener. */
    public c_2 a(f_2 statusListener) {
        this.statusListener = statusListener;
        return this;
    }

    /** getUri. */
    public Uri o() {
        return uri;
    }
}
