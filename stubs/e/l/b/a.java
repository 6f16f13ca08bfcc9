// Stand-in for the Zendesk SDK's collection helper used outside the chat SDK (R8 name e.l.b.a =
// CollectionUtils): b(collection) = isNotEmpty.
package e.l.b;

import java.util.Collection;

public final class a {
    private a() {
    }

    public static boolean b(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
