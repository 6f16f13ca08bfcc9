// Stand-in for the Queue-it Android SDK's engine (R8 name c_2 = QueueITEngine). The waiting room is
// Queue-it's server, which is not reachable here: run lets the visitor through at once and reports it
// the way the SDK's listener does (queue passed, with a local token).
package com.queue_it.androidsdk;

import android.app.Activity;
import android.content.Context;

public class c_2 {
    private final String customerId;
    private final String eventId;
    private final e_2 listener;

    public c_2(Context context, String customerId, String eventId, String layoutName, String language, e_2 listener) {
        this.customerId = customerId;
        this.eventId = eventId;
        this.listener = listener;
    }

    /** run: no queue is open, so the visitor passes straight away. */
    public void a(Activity activity) {
        listener.a(new f_2(customerId + "~" + eventId + "~" + System.currentTimeMillis()));
    }
}
