// Stand-in for the Zendesk SDK's string helper used outside the chat SDK (R8 name e.l.b.c_2 =
// StringUtils): c(text) = isEmpty (null or no characters).
package e.l.b;

public final class c_2 {
    private c_2() {
    }

    public static boolean c(String text) {
        return text == null || text.length() == 0;
    }
}
