/*
 * Draws a framebuffer texture onto an output surface through a native renderer, with all GL work
 * done in tasks run on a GLSurfaceThread. setSurface hands the surface to that thread and stores
 * its size in atomics that renderFrame reads inside the GL task. Each frame clears the default
 * framebuffer, builds a full-screen quad with vertically flipped texture coordinates and
 * initializes the native engine on first use. It then renders, optionally sets a presentation
 * time, swaps buffers and reports timings to an optional debug callback. The callback and the
 * surface listener are held only weakly.
 */
package com.selverel.hairtracker;

import android.opengl.EGLContext;
import android.opengl.GLES20;

import com.selverel.hairtracker.util.GLSurfaceThread;
import com.selverel.hairtracker.util.RenderTimer;
import com.selverel.mfemakeupkit.mfea.NativeSurfaceRenderer;
import com.selverel.mfemakeupkit.utils.MFEDebugInfo;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class SurfaceRenderer {

    private static final String TAG = "Surface";
    /**
     * Shared by all instances so each GL thread gets a distinct name: MFESurfGL0, then MFESurfGL1,
     * and so on.
     */
    private static AtomicLong surfaceCounter = new AtomicLong(0);

    public interface RenderCallback {
        void onRenderDone(MFEDebugInfo debugInfo);
        MFEDebugInfo getDebugInfoToPopulateOn();
    }

    interface SurfaceListener {
        void onSurfaceSet(SurfaceRenderer renderer);
    }

    private final NativeSurfaceRenderer engine = new NativeSurfaceRenderer();
    private AtomicBoolean renderRequested = new AtomicBoolean(false);
    private GLSurfaceThread eglSurface;

    private AtomicInteger width = new AtomicInteger(0);
    private AtomicInteger height = new AtomicInteger(0);

    /**
     * Weak, so this renderer does not keep the callback alive; once it is collected, frames use a
     * fresh MFEDebugInfo and report to no one.
     */
    private WeakReference<RenderCallback> debugCallback = new WeakReference<>(null);
    private WeakReference<SurfaceListener> surfaceListener = new WeakReference<>(null);

    protected SurfaceRenderer(final EGLContext eglContext) {
        this(false, eglContext);
    }

    protected SurfaceRenderer(final boolean renderRequested, final EGLContext eglContext) {
        // The flag goes to the GL thread; the renderRequested field keeps its initial false until
        // setRenderRequested is called.
        eglSurface = new GLSurfaceThread(nextSurfaceName(), eglContext, renderRequested);
    }

    private static String nextSurfaceName() {
        return "MFESurfGL" + surfaceCounter.getAndIncrement();
    }

    void setSurfaceListener(final SurfaceListener listener) {
        surfaceListener = new WeakReference<>(listener);
    }

    public void release() {
        // Engine release runs as a task on the GL thread, the same thread that initializes and
        // renders with it.
        eglSurface.runOnGLThreadSync(new Runnable() {
            @Override
            public void run() {
                engine.release();
            }
        });
    }

    public void renderFrame(final int framebufferWidth, final int framebufferHeight, final int framebufferTextureId, final Long presentationTime) {

        eglSurface.runOnGLThreadSync(new Runnable() {
            @Override
            public void run() {
                RenderTimer timer = new RenderTimer();
                // Only logged as "render before"; it does not change what is drawn.
                boolean requestTime = renderRequested.get();
                RenderCallback cb = debugCallback.get();
                // The callback may supply its own debug object to fill; otherwise a new one tagged
                // "Surface" is used.
                MFEDebugInfo debugInfo = cb != null ? cb.getDebugInfoToPopulateOn() : null;
                debugInfo = debugInfo != null ? debugInfo : new MFEDebugInfo(TAG);

                debugInfo.addSimpleDebugInfo("render before", requestTime);

                // Size is read once so the check and the viewport agree. After clearSurface both
                // are 0, so the frame returns before any GL call or buffer swap and the callback
                // gets no report.
                int scrW = width.get();
                int scrH = height.get();
                debugInfo.addDetailedDebugInfo("surface width", scrW);
                debugInfo.addDetailedDebugInfo("surface height", scrH);

                // sanity check
                if (scrW <= 0 || scrH <= 0) { return; }

                // clear the framebuffer
                GLES20.glFlush();
                // Framebuffer 0 is the window surface, so drawing goes to the screen even if an
                // offscreen framebuffer was left bound.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                // The viewport uses the surface size, and the texture is stretched to fill it
                // because the coordinate arrays ignore every size.
                GLES20.glViewport(0, 0, scrW, scrH);
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

                debugInfo.addDetailedDebugInfo("framebuffer width", framebufferWidth);
                debugInfo.addDetailedDebugInfo("framebuffer height", framebufferHeight);

                // compute the vertices and texture coordinates
                float[] vertices = createVertices(framebufferWidth, framebufferHeight, scrW, scrH);
                // Both builders are protected and overridable; the check below drops the frame
                // unless each returns exactly 8 floats, four corners of two values.
                float[] texCoords = createTextureCoords(framebufferWidth, framebufferHeight, scrW, scrH);

                // sanity check
                if (vertices == null || vertices.length != 4*2 || texCoords == null || texCoords.length != 4*2) { return; }

                debugInfo.addDetailedDebugInfo("vertices", Arrays.toString(vertices));
                debugInfo.addDetailedDebugInfo("texture coordinates", Arrays.toString(texCoords));

                // initialize the native renderer
                if (!engine.isInitialized()) {
                    // Initialization is lazy, on the first frame that passes both checks, so it
                    // runs on the GL thread.
                    final long initStart = timer.elapsedMillis();
                    engine.initialize();

                    // populate the debug info for the native GL creation
                    debugInfo.addDetailedDebugInfo("native initialization", true);
                    debugInfo.addDetailedDebugInfo("native initialization time (ms)", timer.elapsedMillis() - initStart);
                }

                // render the framebuffer to the surface
                if (engine.isInitialized()) {
                    long renderToScreenStart = timer.elapsedMillis();
                    engine.renderSurface(framebufferTextureId, vertices, texCoords, debugInfo, 0L);

                    // populate the debug info for the native GL rendring
                    debugInfo.addDetailedDebugInfo("native render surface time (ms)", timer.elapsedMillis() - renderToScreenStart);
                }

                long showStart = timer.elapsedMillis();
                // A null presentationTime swaps without setting a timestamp.
                if(presentationTime != null) {
                    eglSurface.setPresentationTime(presentationTime);
                }
                eglSurface.swapBuffer();
                debugInfo.addDetailedDebugInfo("native render surface to display time (ms)", timer.elapsedMillis() - showStart);
                debugInfo.addSimpleDebugInfo("total render surface time (ms)", timer.elapsedMillis());

                // The callback read at the start of the task is used, so one replaced mid-frame
                // still gets this frame's report.
                if (cb != null) {
                    cb.onRenderDone(debugInfo);
                }
            }
        });
    }

    /**
     * Clip-space corners spanning -1 to 1 in order bottom left, bottom right, top left, top right;
     * the four size arguments are unused.
     */
    protected float[] createVertices(final int framebufferWidth, final int framebufferHeight, final int screenWidth, final int screenHeight) {
        // vertices to cover the entire screen
        final float[] vertices = new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
        return vertices;
    }

    /**
     * Example: the bottom-left vertex (-1,-1) gets texture (0,1) and the top-left vertex (-1,1)
     * gets (0,0).
     */
    protected float[] createTextureCoords(final int framebufferWidth, final int framebufferHeight, final int screenWidth, final int screenHeight) {
        // texture coordinates start from bottom left corner
        // so flip vertically to keep the origin top left
        final float[] texCoords = new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};
        return texCoords;
    }

    public void setRenderRequested(boolean value) {
        renderRequested.set(value);
    }

    /**
     * Stored weakly, so the caller must keep its own reference for reports to continue.
     */
    public void setDebugCallback(RenderCallback cb) {
        this.debugCallback = new WeakReference<>(cb);
    }

    public void setSurface(final Object surface, final int width, final int height) {
        // The listener is read first but notified only after width and height are stored, so it
        // sees the new size.
        final SurfaceListener listener = surfaceListener.get();

        eglSurface.setSurface(surface);
        this.width.set(width);
        this.height.set(height);

        if (listener != null) {
            listener.onSurfaceSet(this);
        }
    }

    public void clearSurface() {
        // A null surface with zero size makes later renderFrame calls return before drawing or
        // swapping.
        setSurface(null, 0, 0);
    }
}
