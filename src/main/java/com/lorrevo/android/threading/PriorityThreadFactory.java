/*
 * Creates threads that set their own Android thread priority when they start and then run the
 * given task.
 */
package com.lorrevo.android.threading;

import android.os.Process;

import com.lorrevo.android.utils.LogUtil;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {

    private final int threadPriority;

    /**
     * Takes an Android process priority, where higher numbers mean lower priority, such as 10 from
     * TaskExecutor.
     */
    PriorityThreadFactory(int priority) {
        threadPriority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        final Runnable wrapperRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Must run inside the new thread, since Process.setThreadPriority applies to
                    // the calling thread; a failure is logged and the task still runs at the
                    // inherited priority.
                    Process.setThreadPriority(threadPriority);
                } catch (Throwable t) {
                    LogUtil.logError(getClass().getSimpleName(), t.toString());
                }
                runnable.run();
            }
        };
        return new Thread(wrapperRunnable);
    }

}
