// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite.internal.utils), which no registry serves:
// file helpers.
package com.couchbase.lite.internal.utils;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes a file, or a folder with all it holds; true when nothing is left. */
    public static boolean eraseFileOrDir(File fileOrDir) {
        if (fileOrDir == null || !fileOrDir.exists()) {
            return true;
        }
        File[] children = fileOrDir.listFiles();
        if (children != null) {
            for (File child : children) {
                eraseFileOrDir(child);
            }
        }
        return fileOrDir.delete();
    }
}
