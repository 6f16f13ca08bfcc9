// Stand-in for ThinDownloadManager (com.thin.downloadmanager, not served): the manager. It fetches each added
// request's URI into its destination file on a worker thread, trying again as the request's retry policy
// allows, and reports to the request's listener on the main thread.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThinDownloadManager {
    public static final int ERROR_DOWNLOAD_FAILED = 1008;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<DownloadRequest> pending = new ArrayList<>();
    /**
     * With a single-thread executor, downloads here run one at a time; the library spreads queued
     * requests over several dispatcher threads.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private int nextId = 1;

    /** Queues the request and returns its id, or -1 once released. */
    public synchronized int add(final DownloadRequest request) {
        if (executor == null) {
            return -1;
        }
        pending.add(request);
        executor.execute(() -> run(request));
        return nextId++;
    }

    public synchronized void cancelAll() {
        for (DownloadRequest request : pending) {
            request.cancelled = true;
        }
        pending.clear();
    }

    /** Cancels what is queued and stops taking requests. */
    public synchronized void release() {
        cancelAll();
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    private void run(final DownloadRequest request) {
        Exception last = null;
        for (int attempt = 0; attempt <= request.retryPolicy.maxRetries && !request.cancelled; attempt++) {
            try {
                download(request);
                finish(request, null);
                return;
            } catch (Exception e) {
                last = e;
            }
        }
        if (!request.cancelled) {
            finish(request, last == null ? "cancelled" : String.valueOf(last.getMessage()));
        }
    }

    private void download(final DownloadRequest request) throws Exception {
        URLConnection connection = new URL(request.uri.toString()).openConnection();
        connection.setConnectTimeout(request.retryPolicy.timeoutMillis);
        connection.setReadTimeout(request.retryPolicy.timeoutMillis);
        final long total = connection.getContentLengthLong();
        File target = new File(request.destinationUri.getPath());
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[16 * 1024];
            long done = 0;
            int n;
            while ((n = in.read(buffer)) > 0) {
                if (request.cancelled) {
                    throw new InterruptedException("cancelled");
                }
                out.write(buffer, 0, n);
                done += n;
                final long downloaded = done;
                final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                if (request.statusListener != null) {
                    mainHandler.post(() -> request.statusListener.onProgress(request, total, downloaded, progress));
                }
            }
        }
    }

    private void finish(final DownloadRequest request, final String error) {
        synchronized (this) {
            pending.remove(request);
        }
        if (request.statusListener == null) {
            return;
        }
        mainHandler.post(() -> {
            if (error == null) {
                request.statusListener.onDownloadComplete(request);
            } else {
                request.statusListener.onDownloadFailed(request, ERROR_DOWNLOAD_FAILED, error);
            }
        });
    }
}
