/*
 * Holds database sync managers by name together with a flag saying whether each takes part in
 * replication. startReplications and stopReplications touch only flagged managers, closeAll stops
 * sync on every manager and closes its database, and deleteOtherDatabases erases database
 * directories in the app's files directory that belong to no registered manager. Both maps are
 * concurrent, so registration and iteration may happen on different threads.
 */
package app.sync;

import android.content.Context;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.internal.utils.FileUtils;
import com.google.common.base.Joiner;
import com.google.common.collect.FluentIterable;

import java.io.File;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class DatabaseManager {
    private final Context context;
    private final Map<String, DatabaseSyncManager> databases;
    private final Map<DatabaseSyncManager, Boolean> replicate;

    public DatabaseManager(Context context) {
        this.context = context;
        this.databases = new ConcurrentHashMap();
        this.replicate = new ConcurrentHashMap();
    }

    public void add(String name, DatabaseSyncManager newDb) {
        // Managers added this way take part in replication.
        put(name, newDb, true);
    }

    public void put(String name, DatabaseSyncManager newDb, boolean replica) {
        this.databases.put(name, newDb);
        this.replicate.put(newDb, Boolean.valueOf(replica));
    }

    public void closeAll() {
        for (DatabaseSyncManager db : this.databases.values()) {
            db.stopSync();
            try {
                // A close failure is ignored so the remaining databases still get closed.
                db.getDatabase().close();
            } catch (CouchbaseLiteException e) {
            }
        }
    }

    public DatabaseSyncManager getDatabase(String name) {
        return this.databases.get(name);
    }

    /**
     * Returns true once any registered database reports itself corrupted, false when none does or
     * none is registered.
     */
    public boolean isAnyActive() {
        for (DatabaseSyncManager database : this.databases.values()) {
            if (database.isDbCorrupted()) {
                return true;
            }
        }
        return false;
    }

    // Erases every .cblite2 entry in the files directory whose name does not start with
    // the name of a registered database or of one of the given names.
    public void deleteOtherDatabases(String... databasesToIgnore) {
        Collection<DatabaseSyncManager> dbs = this.databases.values();
        // With no registered databases nothing is erased, even if ignore names are given.
        if (!dbs.isEmpty()) {
            // Only dots in the names are escaped. For names main and cache the pattern is
            // ^(?!(main|cache).*\.cblite2)(?:.*\.cblite2): old.cblite2 matches and is erased,
            // main.cblite2 and cache-v2.cblite2 do not, and notes.txt never matches.
            Pattern pattern = Pattern.compile("^(?!(" + Joiner.on("|").join(FluentIterable.from(dbs).filter(Objects::nonNull).transform(DatabaseSyncManager::getFullDbName).append(databasesToIgnore)).replace(".", "\\.") + ").*\\.cblite2)(?:.*\\.cblite2)");
            File[] files = this.context.getFilesDir().listFiles();
            // listFiles returns null when the directory cannot be read.
            if (files != null) {
                for (File file : files) {
                    if (pattern.matcher(file.getName()).find()) {
                        file.getName();
                        FileUtils.eraseFileOrDir(file);
                    }
                }
            }
        }
    }

    public void startReplications() {
        for (DatabaseSyncManager db : this.databases.values()) {
            // A manager with no flag counts as not replicating.
            if (Boolean.TRUE.equals(this.replicate.get(db))) {
                db.startSyncAsync();
            }
        }
    }

    public void stopReplications() {
        for (DatabaseSyncManager db : this.databases.values()) {
            if (Boolean.TRUE.equals(this.replicate.get(db))) {
                db.stopSync();
            }
        }
    }
}
