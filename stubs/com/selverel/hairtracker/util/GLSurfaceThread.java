// Stand-in for the hair tracker's GL surface thread (native AR SDK, not served): one worker thread
// that runs the renderer's GL work in order; it keeps the surface and presentation time it is given
// and counts the buffers swapped (no EGL display is made).
package com.selverel.hairtracker.util;

import android.opengl.EGLContext;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GLSurfaceThread {
    private final ExecutorService thread;
    private final EGLContext sharedContext;
    private volatile Object surface;
    private volatile long presentationTime;
    private volatile long swaps;

    public GLSurfaceThread(String name, EGLContext sharedContext, boolean renderRequested) {
        this.sharedContext = sharedContext;
        this.thread = Executors.newSingleThreadExecutor(r -> new Thread(r, name));
    }

    public void runOnGLThreadSync(Runnable runnable) {
        try {
            thread.submit(runnable).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    public void setSurface(Object surface) { this.surface = surface; }

    public Object getSurface() { return surface; }

    public void setPresentationTime(long time) { presentationTime = time; }

    public void swapBuffer() { swaps++; }

    public long getSwapCount() { return swaps; }
}
