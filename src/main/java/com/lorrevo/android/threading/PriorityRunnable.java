package com.lorrevo.android.threading;

// Tasks passed to PriorityThreadPoolExecutor.submit must be PriorityRunnable instances
public class PriorityRunnable implements Runnable {

    /**
     * Final with no setter, so every instance is queued at DEFAULT.
     */
    private final TaskPriority priority = TaskPriority.DEFAULT;

	@Override
    public void run()
    {

    }

    TaskPriority getPriority()
    {
        return priority;
    }
}
