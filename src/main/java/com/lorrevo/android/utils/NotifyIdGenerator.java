package com.lorrevo.android.utils;

import com.orhanobut.hawk.Hawk;

public class NotifyIdGenerator {

    /**
     * Returns 0 to 49 in turn, then starts again at 0.
     */
    public int nextNotifyId() {
        int notifyId = Hawk.get("NotifyID", 0);
        // wrap back to 0 once the stored id reaches 50
        if (notifyId >= 50) {
            notifyId = 0;
        }

        Hawk.put("NotifyID", notifyId + 1);
        return notifyId;
    }
}
