/*
 * Thread pool whose queue orders waiting tasks by TaskPriority. submit wraps each task in
 * PriorityFutureTask, which is Comparable, so the PriorityBlockingQueue can sort it, and tasks
 * with higher TaskPriority ordinals leave the queue first.
 */
package com.lorrevo.android.threading;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPoolExecutor extends ThreadPoolExecutor {

    public PriorityThreadPoolExecutor(int corePoolSize,
                                      int maximumPoolSize,
                                      long keepAliveTime,
                                      TimeUnit unit,
                                      ThreadFactory threadFactory) {

        // The queue is unbounded, so once corePoolSize threads are busy, new tasks wait in it
        // rather than starting threads up to maximumPoolSize.
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, new PriorityBlockingQueue<Runnable>(), threadFactory);
    }

    @Override
    public Future<?> submit(Runnable task) {
        // The cast throws ClassCastException for any Runnable that is not a PriorityRunnable.
        PriorityFutureTask priorityFutureTask = new PriorityFutureTask((PriorityRunnable) task);
        execute(priorityFutureTask);
        return priorityFutureTask;
    }

    private static final class PriorityFutureTask extends FutureTask<PriorityRunnable> implements Comparable<PriorityFutureTask> {
        private final PriorityRunnable task;

        private PriorityFutureTask(PriorityRunnable priorityRunnable) {
            super(priorityRunnable, null);
            task = priorityRunnable;
        }

        @Override
        public int compareTo(PriorityFutureTask another) {
            final TaskPriority p1 = task.getPriority();
            final TaskPriority p2 = another.task.getPriority();

            // Reversed subtraction: with p1 HIGH (3) and p2 DEFAULT (2) the result is -1, so this
            // task sorts first; ordinals range 0 to 4, so it cannot overflow, and equal priorities
            // give 0.
            return p2.ordinal() - p1.ordinal();
        }
    }
}
