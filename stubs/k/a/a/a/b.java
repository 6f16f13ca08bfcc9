// Stand-in for KeyboardVisibilityEvent (net.yslibrary keyboardvisibilityevent, reached only under its
// R8 name k.a.a.a.b): b(activity, listener) = setEventListener. It watches the layout of the activity's
// content view and reports the soft keyboard open when the visible window area shrinks by more than
// 15% of the root view's height, and closed when it grows back.
package k.a.a.a;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class b {
    private static final double KEYBOARD_MIN_HEIGHT_RATIO = 0.15;

    private b() {
    }

    /** setEventListener. */
    public static void b(Activity activity, final c_2 listener) {
        final View root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visible = new Rect();
            private boolean wasOpen;

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(visible);
                int rootHeight = root.getRootView().getHeight();
                boolean isOpen = rootHeight > 0 && rootHeight - visible.height() > rootHeight * KEYBOARD_MIN_HEIGHT_RATIO;
                if (isOpen != wasOpen) {
                    wasOpen = isOpen;
                    listener.a(isOpen);
                }
            }
        });
    }
}
