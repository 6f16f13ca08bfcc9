// Stand-in for the Belvedere attachment picker's result (the library is not served by any registry):
// getFile() is the picked file, copied into the app's cache.
package com.zendesk.belvedere;

import java.io.File;

public class BelvedereResult {
    private final File file;

    public BelvedereResult(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
