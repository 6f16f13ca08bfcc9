/*
 * Owns a Handler bound to the constructing thread's Looper; cancelAll removes every pending
 * callback and message from it.
 */
package com.hookedonplay.decoviewlib.event;

import android.os.Handler;

public class EventDispatcher {
    private final Handler handler = new Handler();

    public interface Listener {
    }

    public EventDispatcher(Listener listener) {

    }

    public void cancelAll() {
        handler.removeCallbacksAndMessages(null);
    }
}
