// Stand-in for the Queue-it SDK's listener: the callbacks the engine stand-in reports to.
package com.queue_it.androidsdk;

public interface QueueListener {
    /** The visitor passed the queue. */
    void onQueuePassed(QueuePassedInfo queuePassedInfo);

    /** The queue page is about to open. */
    void onQueueViewWillOpen();

    /** The queue is disabled. */
    void onQueueDisabled();

    /** Queue-it is unavailable. */
    void onQueueItUnavailable();

    /** An error occurred. */
    void onError(Error errorType, String errorMessage);
}
