// Stand-in for nammu's entry point under its R8 name o.a.a.a (= pl.tajchert.nammu.Nammu): the same
// calls, handed on to the Nammu stand-in, so requests made under either name share one answer path.
package o.a.a;

import android.app.Activity;
import android.content.Context;

import pl.tajchert.nammu.Nammu;

public final class a {
    private a() {
    }

    /** init. */
    public static void a(Context context) {
        Nammu.init(context);
    }

    /** askForPermission. */
    public static void a(Activity activity, String permission, b callback) {
        Nammu.askForPermission(activity, permission, callback);
    }

    /** askForPermission. */
    public static void a(Activity activity, String[] permissions, b callback) {
        Nammu.askForPermission(activity, permissions, callback);
    }

    /** onRequestPermissionsResult. */
    public static void a(int requestCode, String[] permissions, int[] grantResults) {
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
