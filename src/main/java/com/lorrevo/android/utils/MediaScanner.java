/*
 * Hands a file or directory tree to the platform media scanner through one shared
 * MediaScannerConnection. getInstance must run first, because the constructor creates the static
 * connection that scanPath uses. scanPath then records the target in static fields and connects.
 * Once connected, the client walks the tree, queues and counts each regular file, and each
 * completion lowers the count, disconnecting when it reaches zero.
 */
package com.lorrevo.android.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class MediaScanner {
    private static MediaScannerConnection connection;

    private static String pendingType;
    private static File pendingFile;
    /**
     * Files handed to the connection whose scan has not completed yet.
     */
    private static int scansInFlight;

    private static MediaScanner instance = null;

    private MediaScannerClient client = null;

    /**
     * The connection is static, so only the first constructed instance creates it and binds it to
     * its own client; later instances reuse that connection.
     */
    public MediaScanner(Context context) {
        if (client == null) {
            client = new MediaScannerClient();
        }
        if (connection == null) {
            connection = new MediaScannerConnection(context, client);
        }
    }

    public static MediaScanner getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaScanner.class) {
                if (instance == null) {
                    instance = new MediaScanner(context);
                }
            }
        }
        return instance;
    }

    public static void scanPath(File file, String type) {
        // Only one pending target is kept, so a second call made before the connection reports in
        // replaces the first.
        pendingFile = file;
        pendingType = type;
        connection.connect();
    }

    class MediaScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {
        private void scanRecursive(File file, String type) {
            LogUtil.logDebug("MediaScannerUtils", "scan " + file.getAbsolutePath());
            if (file.isFile()) {
                scansInFlight++;
                connection.scanFile(file.getAbsolutePath(), null);
            } else {
                // listFiles returns null for a path that is neither a file nor a readable
                // directory, such as a missing path, so the walk stops there.
                if (file.listFiles() == null) {
                    return;
                }
                for (File dfile : file.listFiles()) {
                    scanRecursive(dfile, type);
                }
            }
        }

        @Override
        public void onMediaScannerConnected() {
            if (pendingFile == null) {
                return;
            }
            // Completions may arrive on another thread; they wait until the whole walk is queued.
            synchronized (connection) {
                scanRecursive(pendingFile, pendingType);
            }

        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            // The connection is dropped only once the last queued file is done.
            synchronized (connection) {
                if (--scansInFlight == 0) {
                    connection.disconnect();
                }
            }
        }
    }
}
