// Stand-in for the Belvedere attachment picker's configuration (the library is not served by any
// registry). The builder: withDebug(boolean) logs the picker's steps, withContentType(String) sets the
// content type, withAllowMultiple(boolean) allows picking several files, build() builds the picker.
package com.zendesk.belvedere;

import android.content.Context;

public class BelvedereConfig {
    final String contentType;
    final boolean allowMultiple;
    final boolean logging;

    BelvedereConfig(String contentType, boolean allowMultiple, boolean logging) {
        this.contentType = contentType;
        this.allowMultiple = allowMultiple;
        this.logging = logging;
    }

    public static class Builder {
        private final Context context;
        private String contentType = "*/*";
        private boolean allowMultiple;
        private boolean logging;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder withDebug(boolean logging) {
            this.logging = logging;
            return this;
        }

        public Builder withContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder withAllowMultiple(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        public Belvedere build() {
            return new Belvedere(context, new BelvedereConfig(contentType, allowMultiple, logging));
        }
    }
}
