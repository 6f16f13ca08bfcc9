// Stand-in for KeyboardVisibilityEvent's listener (net.yslibrary keyboardvisibilityevent, reached only
// under its R8 name k.a.a.a.c_2 = KeyboardVisibilityEventListener): a(isOpen) on every change.
package k.a.a.a;

public interface c_2 {
    void a(boolean isOpen);
}
