// Stand-in for nammu (pl.tajchert.nammu, not served): asks Android's permission API
// (ContextCompat.checkSelfPermission / ActivityCompat.requestPermissions) and calls the callback with
// its answer. The activity passes its onRequestPermissionsResult on to onRequestPermissionsResult here.
package pl.tajchert.nammu;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class Nammu {
    private static final int FIRST_REQUEST_CODE = 0x4E00;
    private static final List<PermissionCallback> pending = new ArrayList<>();
    private static Context context;

    private Nammu() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static void askForPermission(Activity activity, String permission, PermissionCallback callback) {
        askForPermission(activity, new String[]{permission}, callback);
    }

    public static void askForPermission(Activity activity, String[] permissions, PermissionCallback callback) {
        if (allGranted(activity, permissions)) {
            callback.permissionGranted();
            return;
        }
        int requestCode;
        synchronized (pending) {
            pending.add(callback);
            requestCode = FIRST_REQUEST_CODE + pending.size() - 1;
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean hasPermission(Activity activity, String[] permissions) {
        return allGranted(activity, permissions);
    }

    private static boolean allGranted(Activity activity, String[] permissions) {
        if (context == null) {
            init(activity);
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback;
        synchronized (pending) {
            int index = requestCode - FIRST_REQUEST_CODE;
            if (index < 0 || index >= pending.size() || pending.get(index) == null) {
                return;
            }
            callback = pending.set(index, null);
            while (!pending.isEmpty() && pending.get(pending.size() - 1) == null) {
                pending.remove(pending.size() - 1);
            }
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
        }
        if (granted) {
            callback.permissionGranted();
        } else {
            callback.permissionRefused();
        }
    }
}
