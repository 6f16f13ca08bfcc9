package app.dialogs

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Lazily creates shared threading helpers: a main-thread handler, a handler on one dedicated
 * thread started on first use, and a cached pool of background-priority threads.
 */
object ThreadUtils {
    private val tag = ThreadUtils::class.java.simpleName

    internal val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    internal val safeHandler: Handler by lazy {
        val thread = HandlerThread(tag)
        thread.start()
        Handler(thread.looper)
    }

    internal val executorService: ExecutorService by lazy {
        // The cached pool makes threads on demand and reuses idle ones.
        Executors.newCachedThreadPool { PriorityThread(it) }
    }

    // Pool threads run at background priority.
    private class PriorityThread(
        private val runnable: Runnable
    ) : Thread(runnable) {
        override fun run() {
            // Set inside run because setThreadPriority applies to the calling thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            super.run()
        }
    }
}
