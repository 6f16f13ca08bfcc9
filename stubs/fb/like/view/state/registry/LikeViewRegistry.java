// Stand-in for fb.like.view.state.registry.LikeViewRegistry (no such library is served): keeps the
// like views that are on screen, registered on attach and unregistered on detach.
package fb.like.view.state.registry;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LikeViewRegistry {
    private static final LikeViewRegistry INSTANCE = new LikeViewRegistry();

    private final Set<View> views = Collections.newSetFromMap(new WeakHashMap<>());

    private LikeViewRegistry() {
    }

    public static LikeViewRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(View view) {
        views.add(view);
    }

    public synchronized void unregister(View view) {
        views.remove(view);
    }
}
