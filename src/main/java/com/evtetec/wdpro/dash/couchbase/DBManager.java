/*
 * Keeps a registry of Database objects by id, each with a flag saying whether it takes part in
 * replication, and acts on all of them at once. startReplication and stopReplication touch only
 * the flagged databases, and isAnyDBCorrupted reports true as soon as any registered database
 * failed to open. removeOldDatabases deletes each .cblite2 entry in the app files directory whose
 * name does not begin with a registered database name.
 */
package com.evtetec.wdpro.dash.couchbase;

import android.content.Context;

import com.couchbase.lite.utils.FileUtils;
import com.evtetec.wdpro.dlog.DLog;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class DBManager {
    private final Context context;
    private final Map<String, Database> databases;
    /**
     * Keyed by Database instance, so one object registered under two ids shares a single flag, the
     * one from its latest add.
     */
    private final Map<Database, Boolean> replicate;

    public DBManager(Context context) {
        this.context = context;
        this.databases = new HashMap<>();
        this.replicate = new HashMap<>();
    }

    public Database getDatabase(String id) {
        return databases.get(id);
    }

    public boolean isAnyDBCorrupted() {
        for (Database database : databases.values()) {
            if (database.isDBCorrupted()) {
                return true;
            }
        }
        return false;
    }

    public void add(String id, Database database) {
        // Replication defaults to on.
        add(id, database, true);
    }

    public void add(String id, Database database, boolean startReplication) {
        databases.put(id, database);
        replicate.put(database, startReplication);
    }

    public void startReplication() {
        for (Database database : databases.values()) {
            // add writes both maps together, so each database reached here has a flag.
            if (replicate.get(database)) {
                database.startSynchronization();
            }
        }
    }

    public void stopReplication() {
        for (Database database : databases.values()) {
            if (replicate.get(database)) {
                database.stopSynchronization();
            }
        }
    }

    /**
     * Cleans cblite2 directories in local folder that are not records of the replications that should be running.
     */
    public void removeOldDatabases() {
        final Collection<Database> dbs = databases.values();
        // With no databases registered, nothing is scanned or deleted.
        if (!dbs.isEmpty()) {
            // For one database named a.b the pattern is ^(?!(a\.b).*\.cblite2)(?:.*\.cblite2):
            // a.b.cblite2 fails the lookahead and is kept, while old.cblite2 matches and is
            // deleted; a name that only starts with a registered name, such as a.bx.cblite2, is
            // also kept.
            Pattern pattern = Pattern.compile("^(?!(" + Joiner.on("|").join(FluentIterable
                    .from(dbs)
                    .filter(Predicates.notNull())
                    .transform(new Function<Database, String>() {
                        @Override
                        public String apply(Database database) {
                            // Dots are escaped so each one matches only a literal dot.
                            return database.getDbName().replace(".", "\\.");
                        }
                    })) + ").*\\.cblite2)(?:.*\\.cblite2)");
            File filesDir = context.getFilesDir();
            File[] files = filesDir.listFiles();
            // listFiles gives null when the directory cannot be listed, and then nothing is
            // deleted.
            if (files != null) {
                for (File file : files) {
                    if (pattern.matcher(file.getName()).find()) {
                        DLog.d("Deleting old database " + file.getName());
                        FileUtils.deleteRecursive(file);
                    }
                }
            }
        }
    }

}
