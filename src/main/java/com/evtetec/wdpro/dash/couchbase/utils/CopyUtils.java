/*
 * Seeds a Couchbase Lite database from a raw db.sqlite3 bundled as a class-path resource, but only
 * when no database of that name exists yet in the app's files directory. The resource is streamed
 * into a staging directory, imported with Database.copy, and then the staging directory is
 * removed. removeCorruptedDB deletes a named database from the same directory, so a later copy can
 * run again.
 */
package com.evtetec.wdpro.dash.couchbase.utils;

import android.content.Context;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.DatabaseConfiguration;
import com.couchbase.lite.utils.FileUtils;
import com.evtetec.wdpro.dlog.DLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class CopyUtils {

    public static boolean copyCouchbaseDatabase(Context context, String databaseName, String preloadedDbFileName,
                                                DatabaseConfiguration dbConfig) {
        try {
            // When the database already exists the method returns false, as it does on every
            // failure, so true means a copy was made on this call.
            if (!Database.exists(databaseName, context.getFilesDir())) {
                InputStream dbInputStream = getPreloadedDbInputStream(preloadedDbFileName, context);

                if (dbInputStream == null) {
                    return false;
                }

                // Staging directory inside the files dir, where the raw file is written as
                // db.sqlite3 so Database.copy can import it from there. One left by a failed
                // earlier run is reused, and its file overwritten.
                File targetDirectory = new File(context.getFilesDir(), databaseName);
                if (targetDirectory.mkdirs() || targetDirectory.isDirectory()) {
                    File targetFile = new File(targetDirectory, "db.sqlite3");
                    OutputStream outputStream = null;
                    try  {
                        outputStream = new FileOutputStream(targetFile);
                        byte[] buffer = new byte[1024];
                        int length;
                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream.
                        while ( (length = dbInputStream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, length);
                        }
                    } finally {
                        // Both streams are closed even when a write fails; an IOException from
                        // writing or closing reaches the outer catch and yields false.
                        dbInputStream.close();
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    }
                    try {
                        Database.copy(targetDirectory, databaseName, dbConfig);
                    } finally {
                        // The staging directory is deleted whether or not the copy succeeds, and a
                        // CouchbaseLiteException still reaches the outer catch.
                        FileUtils.deleteRecursive(targetDirectory);
                    }
                    return true;
                }
                // Reached only when the staging path can neither be created nor found as a
                // directory; the stream is closed and false is returned.
                dbInputStream.close();
            }
        } catch (FileNotFoundException e) {
            DLog.e("File not found in directory", e);
        } catch (IOException e) {
            DLog.e("IO exception while opening or closing", e);
        } catch (CouchbaseLiteException e) {
            DLog.e("Exception while copying preloaded database", e);
        }
        return false;
    }

    public static boolean removeCorruptedDB(String couchbaseName, Context context) {
        // Any exception, not only CouchbaseLiteException, is logged and reported as false.
        try {
            Database.delete(couchbaseName, context.getFilesDir());
            return true;
        } catch (Exception e) {
            DLog.e("Exception trying to deleted database.", e);
            return false;
        }
    }

    /**
     * For the name "parks" the resource path is "parks.cblite2/db.sqlite3"; getResourceAsStream
     * returns null when no such resource exists.
     */
    private static InputStream getPreloadedDbInputStream(String preloadedDbName, Context context) {
        return context.getClassLoader().getResourceAsStream(
                preloadedDbName + ".cblite2/db.sqlite3");
    }
}
