package ui.keyboard.visibility.event;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard opens or closes: the keyboard is taken to be open while
 * it hides more than a sixth of the window's content.
 */
public final class KeyboardVisibility {

    public interface Listener {
        void onVisibilityChanged(boolean open);
    }

    private KeyboardVisibility() {
    }

    /** Listens for as long as the activity's window lives; the listener first hears of a change. */
    public static void addListener(Activity activity, Listener listener) {
        final View root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visible = new Rect();
            private boolean wasOpen = isOpen();

            private boolean isOpen() {
                View top = root.getRootView();
                top.getWindowVisibleDisplayFrame(visible);
                int height = top.getHeight();
                return height > 0 && height - visible.bottom > height / 6;
            }

            @Override
            public void onGlobalLayout() {
                boolean open = isOpen();
                if (open != wasOpen) {
                    wasOpen = open;
                    listener.onVisibilityChanged(open);
                }
            }
        });
    }
}
