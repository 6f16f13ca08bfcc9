// Stand-in for the Belvedere attachment picker's configuration (obfuscated names `b` / `b.a`; the
// library is not served by any registry). The builder: a(boolean) logs the picker's steps,
// a(String) sets the content type, b(boolean) allows picking several files, a() builds the picker.
package com.zendesk.belvedere;

import android.content.Context;

public class b {
    final String contentType;
    final boolean allowMultiple;
    final boolean logging;

    b(String contentType, boolean allowMultiple, boolean logging) {
        this.contentType = contentType;
        this.allowMultiple = allowMultiple;
        this.logging = logging;
    }

    public static class a {
        private final Context context;
        private String contentType = "*/*";
        private boolean allowMultiple;
        private boolean logging;

        a(Context context) {
            this.context = context.getApplicationContext();
        }

        public a a(boolean logging) {
            this.logging = logging;
            return this;
        }

        public a a(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public a b(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        public Belvedere a() {
            return new Belvedere(context, new b(contentType, allowMultiple, logging));
        }
    }
}
