// Stand-in for Couchbase Lite (com.couchbase.lite.utils, the older name), which no registry serves:
// file helpers.
package com.couchbase.lite.utils;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes a file, or a folder with all it holds; true when nothing is left. */
    public static boolean deleteRecursive(File fileOrDir) {
        return com.couchbase.lite.internal.utils.FileUtils.eraseFileOrDir(fileOrDir);
    }
}
