/*
 * Two small directory helpers: one makes sure a directory exists, the other deletes a directory's
 * direct entries.
 */
package com.lorrevo.android.utils;

import java.io.File;

public class FileUtils {

    public static File createDirIfNotExists(File dir) {
        // Returns dir when it already exists or mkdirs succeeds, and null when creation fails.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        else {
            return dir;
        }
    }

    public static void clearDirectory(String path) {
        File dir = new File(path);
        if (dir.isDirectory()) {
            String[] children = dir.list();
            // Only direct children are deleted. A non-empty subdirectory fails to delete and is
            // skipped silently, and a null listing deletes nothing.
            for (int i = 0; children != null && i < children.length; i++) {
                new File(dir, children[i]).delete();
            }
        }
    }

}
