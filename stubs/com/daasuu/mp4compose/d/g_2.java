// Stand-in for Mp4Composer (com.daasuu.mp4compose, not served; R8 name d.g_2). No video encoder runs
// here: start() writes the source video to the destination on a worker thread and reports the composed
// file done (or failed) to the listener. The overlay filter is released when the job ends.
package com.daasuu.mp4compose.d;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class g_2 {
    /** Listener: a(progress), a() completed, a(e) failed. */
    public interface b {
        void a(double progress);

        void a();

        void a(Exception exception);
    }

    private final String srcPath;
    private final String destPath;
    private com.daasuu.mp4compose.e.b filter;
    private b listener;

    public g_2(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /** filter. */
    public g_2 a(com.daasuu.mp4compose.e.b filter) {
        this.filter = filter;
        return this;
    }

    /** listener. */
    public g_2 a(b listener) {
        this.listener = listener;
        return this;
    }

    /** start. */
    public g_2 a() {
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
                    listener.a((double) written / total);
                }
            }
        } catch (Exception e) {
            release();
            if (listener != null) {
                listener.a(e);
            }
            return;
        }
        release();
        if (listener != null) {
            listener.a();
        }
    }

    private void release() {
        if (filter != null) {
            filter.c();
        }
    }
}
