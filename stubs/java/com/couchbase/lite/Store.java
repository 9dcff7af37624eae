// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: the storage under
// a database. Documents are kept for real in SQLite, in <folder>/<name>.cblite2/db.sqlite3 (one row
// per live document: id, revision, JSON body, expiry, revision last pulled). All Database objects
// opened on one folder share one Store, so every writer's changes reach every listener.
package com.couchbase.lite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.couchbase.lite.internal.CouchbaseLiteInternal;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps each live document as a single row holding only its current revision, so a delete or a
 * pulled deletion removes the row outright, whereas Couchbase Lite keeps a tombstone and a
 * revision tree. Expired documents are purged only when read, readAll or count runs, not by a
 * background expiry timer as in Couchbase Lite, so a document past its expiry stays in the file
 * until the next such call.
 */
final class Store {
    interface Observer {
        void changed(List<String> documentIds);
    }

    static final String FILE_NAME = "db.sqlite3";
    private static final Map<String, Store> OPEN = new HashMap<>();

    final File folder;
    private final SQLiteDatabase sql;
    private final List<Observer> observers = new CopyOnWriteArrayList<>();
    private int users;
    private volatile boolean closed;

    private Store(File folder) {
        this.folder = folder;
        this.sql = SQLiteDatabase.openOrCreateDatabase(new File(folder, FILE_NAME), null);
        sql.execSQL("CREATE TABLE IF NOT EXISTS docs (id TEXT PRIMARY KEY, rev TEXT NOT NULL, "
                + "body TEXT NOT NULL, expires INTEGER, remote_rev TEXT)");
    }

    static File folderOf(String name, File directory) {
        return new File(directory, name + ".cblite2");
    }

    static Store open(File folder) throws CouchbaseLiteException {
        synchronized (OPEN) {
            String key = folder.getAbsolutePath();
            Store store = OPEN.get(key);
            if (store == null) {
                if (!folder.isDirectory() && !folder.mkdirs()) {
                    throw new CouchbaseLiteException("Cannot create database folder " + folder);
                }
                try {
                    store = new Store(folder);
                } catch (RuntimeException e) {
                    throw new CouchbaseLiteException("Cannot open database at " + folder, e);
                }
                OPEN.put(key, store);
            }
            store.users++;
            return store;
        }
    }

    static boolean isOpen(File folder) {
        synchronized (OPEN) {
            return OPEN.containsKey(folder.getAbsolutePath());
        }
    }

    /** Ends one user's hold; the file is closed when the last one lets go, or at once if forced. */
    void release(boolean force) {
        synchronized (OPEN) {
            users--;
            if ((users <= 0 || force) && !closed) {
                closed = true;
                OPEN.remove(folder.getAbsolutePath());
                observers.clear();
                sql.close();
            }
        }
    }

    boolean isClosed() {
        return closed;
    }

    private void checkOpen() throws CouchbaseLiteException {
        if (closed) {
            throw new CouchbaseLiteException("Database is closed");
        }
    }

    void addObserver(Observer observer) {
        observers.add(observer);
    }

    void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    private void notifyChanged(List<String> ids) {
        if (ids.isEmpty()) {
            return;
        }
        List<String> changed = Collections.unmodifiableList(new ArrayList<>(ids));
        for (Observer observer : observers) {
            CouchbaseLiteInternal.getExecutionService().getDefaultExecutor().execute(() -> observer.changed(changed));
        }
    }

    /** Removes documents whose expiry has passed. */
    private void purgeExpired() {
        List<String> expired = new ArrayList<>();
        synchronized (this) {
            String now = String.valueOf(System.currentTimeMillis());
            try (Cursor cursor = sql.rawQuery("SELECT id FROM docs WHERE expires IS NOT NULL AND expires <= ?", new String[]{now})) {
                while (cursor.moveToNext()) {
                    expired.add(cursor.getString(0));
                }
            }
            if (!expired.isEmpty()) {
                sql.execSQL("DELETE FROM docs WHERE expires IS NOT NULL AND expires <= ?", new Object[]{now});
            }
        }
        notifyChanged(expired);
    }

    Document read(String id) throws CouchbaseLiteException {
        checkOpen();
        purgeExpired();
        synchronized (this) {
            try (Cursor cursor = sql.rawQuery("SELECT rev, body FROM docs WHERE id = ?", new String[]{id})) {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                return Document.stored(id, cursor.getString(0), JsonValues.parseObject(cursor.getString(1)));
            }
        }
    }

    List<Document> readAll() throws CouchbaseLiteException {
        checkOpen();
        purgeExpired();
        List<Document> documents = new ArrayList<>();
        synchronized (this) {
            try (Cursor cursor = sql.rawQuery("SELECT id, rev, body FROM docs ORDER BY id", null)) {
                while (cursor.moveToNext()) {
                    documents.add(Document.stored(cursor.getString(0), cursor.getString(1),
                            JsonValues.parseObject(cursor.getString(2))));
                }
            }
        }
        return documents;
    }

    long count() throws CouchbaseLiteException {
        checkOpen();
        purgeExpired();
        synchronized (this) {
            try (Cursor cursor = sql.rawQuery("SELECT COUNT(*) FROM docs", null)) {
                cursor.moveToFirst();
                return cursor.getLong(0);
            }
        }
    }

    private String currentRevision(String id) {
        try (Cursor cursor = sql.rawQuery("SELECT rev FROM docs WHERE id = ?", new String[]{id})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    static String nextRevision(String revision) {
        int generation = 0;
        if (revision != null && revision.indexOf('-') > 0) {
            try {
                generation = Integer.parseInt(revision.substring(0, revision.indexOf('-')));
            } catch (NumberFormatException ignored) {
                generation = 0;
            }
        }
        // The generation counts up from the stored one: "3-…" gives "4-…", and null or an
        // unparsable prefix gives "1-…". The suffix is 16 random hex characters, whereas Couchbase
        // Lite uses a digest of the revision's content and parent, so the same change made on two
        // devices gets different ids here.
        return (generation + 1) + "-" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    /**
     * Saves a local change. With FAIL_ON_CONFLICT it refuses (returns null) when the stored
     * revision is no longer the one the document was read at. Returns the new revision.
     */
    String save(String id, String baseRevision, Map<String, Object> body, ConcurrencyControl control) throws CouchbaseLiteException {
        checkOpen();
        String revision;
        synchronized (this) {
            String current = currentRevision(id);
            boolean same = current == null ? baseRevision == null : current.equals(baseRevision);
            if (control == ConcurrencyControl.FAIL_ON_CONFLICT && !same) {
                return null;
            }
            revision = nextRevision(current);
            ContentValues values = new ContentValues();
            values.put("rev", revision);
            values.put("body", JsonValues.toJson(body));
            if (current == null) {
                values.put("id", id);
                sql.insertOrThrow("docs", null, values);
            } else {
                sql.update("docs", values, "id = ?", new String[]{id});
            }
        }
        notifyChanged(Collections.singletonList(id));
        return revision;
    }

    boolean delete(String id, String baseRevision, ConcurrencyControl control) throws CouchbaseLiteException {
        checkOpen();
        synchronized (this) {
            String current = currentRevision(id);
            if (current == null) {
                return false;
            }
            if (control == ConcurrencyControl.FAIL_ON_CONFLICT && !current.equals(baseRevision)) {
                return false;
            }
            sql.delete("docs", "id = ?", new String[]{id});
        }
        notifyChanged(Collections.singletonList(id));
        return true;
    }

    void setExpiration(String id, Long expiresAtMillis) throws CouchbaseLiteException {
        checkOpen();
        synchronized (this) {
            if (currentRevision(id) == null) {
                throw new CouchbaseLiteException("Document not found: " + id);
            }
            ContentValues values = new ContentValues();
            if (expiresAtMillis == null) {
                values.putNull("expires");
            } else {
                values.put("expires", expiresAtMillis);
            }
            sql.update("docs", values, "id = ?", new String[]{id});
        }
    }

    /** The revision that was last pulled for the document, and whether it was changed here since. */
    synchronized String[] revisions(String id) throws CouchbaseLiteException {
        checkOpen();
        try (Cursor cursor = sql.rawQuery("SELECT rev, remote_rev FROM docs WHERE id = ?", new String[]{id})) {
            return cursor.moveToFirst() ? new String[]{cursor.getString(0), cursor.getString(1)} : null;
        }
    }

    /** Stores a revision pulled from the server as it is, or deletes the document when body is null. */
    void putRemote(String id, String remoteRevision, Map<String, Object> body) throws CouchbaseLiteException {
        checkOpen();
        synchronized (this) {
            if (body == null) {
                sql.delete("docs", "id = ?", new String[]{id});
            } else {
                ContentValues values = new ContentValues();
                values.put("id", id);
                values.put("rev", remoteRevision);
                values.put("remote_rev", remoteRevision);
                values.put("body", JsonValues.toJson(body));
                sql.insertWithOnConflict("docs", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
        notifyChanged(Collections.singletonList(id));
    }
}
