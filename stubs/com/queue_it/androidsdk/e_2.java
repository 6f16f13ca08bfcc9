// Stand-in for the Queue-it SDK's listener (R8 name e_2 = QueueListener): the callbacks the engine
// stand-in reports to.
package com.queue_it.androidsdk;

public interface e_2 {
    /** The visitor passed the queue. */
    void a(f_2 queuePassedInfo);

    /** The queue page is about to open. */
    void a();

    /** The queue is disabled. */
    void b();

    /** Queue-it is unavailable. */
    void c();

    /** An error occurred. */
    void a(a errorType, String errorMessage);
}
