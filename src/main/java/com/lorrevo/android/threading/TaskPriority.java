package com.lorrevo.android.threading;

// priority used by PriorityThreadPoolExecutor to order queued tasks, higher values run first
public enum TaskPriority {

    /**
     * Declaration order is the priority because the ordinal is compared, so reordering or
     * inserting constants changes scheduling.
     */
    LOW, MEDIUM, DEFAULT, HIGH, IMMEDIATE 

}
