/*
 * Process-wide singleton that runs background tasks on a fixed pool of one thread per CPU core,
 * each thread lowered to background priority by PriorityThreadFactory. submit passes tasks to that
 * pool, which runs them in arrival order.
 */
package com.lorrevo.android.threading;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * Created when the class loads; pool threads start only as tasks arrive.
     */
    private static TaskExecutor INSTANCE = new TaskExecutor();

    private final ThreadPoolExecutor executor;

    public static TaskExecutor getInstance()
    {
        return INSTANCE;
    }

    private TaskExecutor() {
        // 10 is the Android background thread priority
        PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory(10);
        // Core and maximum are both CPU_COUNT and the queue is unbounded, so the pool never grows;
        // on a 4-core device a fifth task waits until one of the four threads is free.
        executor = new ThreadPoolExecutor(CPU_COUNT, CPU_COUNT, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), priorityThreadFactory);

        PriorityThreadPoolExecutor priorityThreadPoolExecutor = new PriorityThreadPoolExecutor(CPU_COUNT, CPU_COUNT, 30, TimeUnit.SECONDS, priorityThreadFactory);
        MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
    }

    public Future submit(Runnable task) {
        return executor.submit(task);
    }
}
