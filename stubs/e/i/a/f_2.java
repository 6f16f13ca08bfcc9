// Stand-in for ThinDownloadManager (not served; R8 names e.i.a.*): the status listener (f_2 =
// DownloadStatusListenerV1): completed, failed (error code and message), progress.
package e.i.a;

public interface f_2 {
    void a(c_2 request);

    void a(c_2 request, int errorCode, String errorMessage);

    void a(c_2 request, long totalBytes, long downloadedBytes, int progress);
}
