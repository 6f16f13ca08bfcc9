// Stand-in for the Belvedere attachment picker's launch intent (the library is not served by any
// registry): b() is its source, a(activity) starts it for a result under its request code.
package com.zendesk.belvedere;

import android.app.Activity;
import android.content.Intent;

public class BelvedereIntent {
    private final Intent intent;
    private final int requestCode;
    private final g_2 source;

    BelvedereIntent(Intent intent, int requestCode, g_2 source) {
        this.intent = intent;
        this.requestCode = requestCode;
        this.source = source;
    }

    public g_2 b() {
        return source;
    }

    public void a(Activity activity) {
        activity.startActivityForResult(intent, requestCode);
    }
}
