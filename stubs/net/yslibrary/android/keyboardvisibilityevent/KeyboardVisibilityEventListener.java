// Stand-in for KeyboardVisibilityEvent's listener (net.yslibrary keyboardvisibilityevent, not served):
// onVisibilityChanged(isOpen) on every change.
package net.yslibrary.android.keyboardvisibilityevent;

public interface KeyboardVisibilityEventListener {
    void onVisibilityChanged(boolean isOpen);
}
