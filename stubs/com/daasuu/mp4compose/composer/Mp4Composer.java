// Stand-in for Mp4Composer (com.daasuu.mp4compose, not served). No video encoder runs
// here: start() writes the source video to the destination on a worker thread and reports the composed
// file done (or failed) to the listener. The overlay filter is released when the job ends.
package com.daasuu.mp4compose.composer;

import com.daasuu.mp4compose.filter.GlOverlayFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Mp4Composer {
    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onFailed(Exception exception);
    }

    private final String srcPath;
    private final String destPath;
    private GlOverlayFilter filter;
    private Listener listener;

    public Mp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public Mp4Composer filter(GlOverlayFilter filter) {
        this.filter = filter;
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        new Thread(this::compose, "Mp4Composer").start();
        return this;
    }

    private void compose() {
        File src = new File(srcPath);
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destPath)) {
            long total = Math.max(1, src.length());
            long written = 0;
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                written += n;
                if (listener != null) {
                    listener.onProgress((double) written / total);
                }
            }
        } catch (Exception e) {
            release();
            if (listener != null) {
                listener.onFailed(e);
            }
            return;
        }
        release();
        if (listener != null) {
            listener.onCompleted();
        }
    }

    private void release() {
        if (filter != null) {
            filter.release();
        }
    }
}
