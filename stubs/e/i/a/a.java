// Stand-in for ThinDownloadManager (not served; R8 names e.i.a.*): the retry policy (a = DefaultRetryPolicy):
// how long one attempt may take and how many times a failed download is tried again.
package e.i.a;

public class a {
    final int timeoutMillis;
    final int maxRetries;

    public a() {
        this(5000, 1);
    }

    public a(int timeoutMillis, int maxRetries) {
        this.timeoutMillis = timeoutMillis;
        this.maxRetries = maxRetries;
    }
}
