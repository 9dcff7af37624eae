/*
 * Imports a prepackaged Couchbase Lite database from class-loader resources into the app's files
 * directory. importFromAssets copies the resource's db.sqlite3 into a staging directory named
 * after the database, imports it with Database.copy, then erases the staging directory. It returns
 * true only after a completed import, and false when the database already exists, the resource is
 * missing, the directory can't be made, or an IOException or CouchbaseLiteException occurs.
 * deleteDatabase removes a named database from the same directory and turns any failure into
 * false.
 */
package app.dash;

import android.content.Context;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.DatabaseConfiguration;
import com.couchbase.lite.internal.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DatabaseAssets {
    // Copies a bundled database file into the files dir and imports it, unless the database already exists.
    public static boolean importFromAssets(Context context, String name, String assetName, DatabaseConfiguration databaseConfiguration) {
        try {
            // The check comes first so an existing database is never overwritten; callers get the
            // same false as for a failure.
            if (Database.exists(name, context.getFilesDir())) {
                return false;
            }
            InputStream assetStream = openAssetStream(assetName, context);
            if (assetStream == null) {
                return false;
            }
            // The staging directory lives in the files dir under the database's own name, e.g.
            // name "park" gives filesDir/park/db.sqlite3.
            File file = new File(context.getFilesDir(), name);
            // mkdirs also returns false when the directory already exists, so a staging directory
            // left behind by an earlier attempt is erased first.
            if (file.exists()) {
                FileUtils.eraseFileOrDir(file);
            }
            if (!file.mkdirs()) {
                assetStream.close();
                return false;
            }
            File dbFile = new File(file, "db.sqlite3");
            FileOutputStream fileOutputStream;
            // If the output file can't be opened, the asset stream is closed here before the
            // exception is rethrown, because the finally below isn't reached yet.
            try {
                fileOutputStream = new FileOutputStream(dbFile);
            } catch (IOException e) {
                assetStream.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[1024];
                // Copies in 1024-byte chunks until read returns -1 at end of stream, or 0.
                while (true) {
                    int read = assetStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            } finally {
                assetStream.close();
                fileOutputStream.close();
            }
            // If the import throws, the staging directory is left in place, and the next call
            // erases it before retrying.
            Database.copy(file, name, databaseConfiguration);
            FileUtils.eraseFileOrDir(file);
            return true;
        } catch (IOException | CouchbaseLiteException e) {
            return false;
        }
    }

    /**
     * The resource path is assetName plus ".cblite2/db.sqlite3", e.g. "park" becomes
     * "park.cblite2/db.sqlite3"; a missing resource yields null.
     */
    private static InputStream openAssetStream(String assetName, Context context) {
        return context.getClassLoader().getResourceAsStream(assetName + ".cblite2/db.sqlite3");
    }

    /**
     * Catches every Exception, so callers only learn success or failure.
     */
    public static boolean deleteDatabase(String name, Context context) {
        try {
            Database.delete(name, context.getFilesDir());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
