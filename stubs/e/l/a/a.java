// Stand-in for the Zendesk SDK's logger used outside the chat SDK (R8 name e.l.a.a = Logger):
// c = warning, d = debug, e = error, written to Android's log.
package e.l.a;

import android.util.Log;

public final class a {
    private a() {
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
