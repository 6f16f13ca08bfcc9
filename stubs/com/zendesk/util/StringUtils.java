// Stand-in for the Zendesk SDK's string helper used outside the chat SDK: isEmpty is true for null or
// no characters.
package com.zendesk.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
