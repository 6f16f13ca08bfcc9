// Stand-in for the Queue-it Android SDK's engine. The waiting room is Queue-it's server, which is not
// reachable here: run lets the visitor through at once and reports it the way the SDK's listener does
// (queue passed, with a local token).
package com.queue_it.androidsdk;

import android.app.Activity;
import android.content.Context;

public class QueueITEngine {
    private final String customerId;
    private final String eventId;
    private final QueueListener listener;

    public QueueITEngine(Context context, String customerId, String eventId, String layoutName, String language, QueueListener listener) {
        this.customerId = customerId;
        this.eventId = eventId;
        this.listener = listener;
    }

    /** No queue is open, so the visitor passes straight away. */
    public void run(Activity activity) {
        listener.onQueuePassed(new QueuePassedInfo(customerId + "~" + eventId + "~" + System.currentTimeMillis()));
    }
}
