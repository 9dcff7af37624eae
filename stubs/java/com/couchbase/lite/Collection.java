// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: the default
// collection of a database, where its documents are read, saved, deleted and given an expiry.
package com.couchbase.lite;

import java.util.Date;

public final class Collection {
    public static final String DEFAULT_NAME = "_default";

    private final Database database;
    private final Store store;

    Collection(Database database, Store store) {
        this.database = database;
        this.store = store;
    }

    public String getName() {
        return DEFAULT_NAME;
    }

    public Database getDatabase() {
        return database;
    }

    public long getCount() {
        try {
            return store.count();
        } catch (CouchbaseLiteException e) {
            return 0;
        }
    }

    public Document getDocument(String id) throws CouchbaseLiteException {
        return store.read(id);
    }

    public void save(MutableDocument document) throws CouchbaseLiteException {
        save(document, ConcurrencyControl.LAST_WRITE_WINS);
    }

    /** False when FAIL_ON_CONFLICT is asked for and the stored document changed since it was read. */
    public boolean save(MutableDocument document, ConcurrencyControl concurrencyControl) throws CouchbaseLiteException {
        String revision = store.save(document.getId(), document.revisionId, document.data, concurrencyControl);
        if (revision == null) {
            return false;
        }
        document.setRevision(revision);
        return true;
    }

    public void delete(Document document) throws CouchbaseLiteException {
        delete(document, ConcurrencyControl.LAST_WRITE_WINS);
    }

    public boolean delete(Document document, ConcurrencyControl concurrencyControl) throws CouchbaseLiteException {
        return store.delete(document.getId(), document.getRevisionID(), concurrencyControl);
    }

    /** The document is purged once the date has passed; null clears the expiry. */
    public void setDocumentExpiration(String id, Date expiration) throws CouchbaseLiteException {
        store.setExpiration(id, expiration == null ? null : expiration.getTime());
    }

    public ListenerToken addChangeListener(CollectionChangeListener listener) {
        Store.Observer observer = ids -> listener.changed(new CollectionChange(this, ids));
        store.addObserver(observer);
        return () -> store.removeObserver(observer);
    }

    Store store() {
        return store;
    }
}
