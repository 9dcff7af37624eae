// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: one document that
// a replicator stored or failed to store.
package com.couchbase.lite;

import java.util.Set;

public final class ReplicatedDocument {
    private final String id;
    private final Set<DocumentFlag> flags;
    private final CouchbaseLiteException error;

    ReplicatedDocument(String id, Set<DocumentFlag> flags, CouchbaseLiteException error) {
        this.id = id;
        this.flags = flags;
        this.error = error;
    }

    public String getID() {
        return id;
    }

    public Set<DocumentFlag> getFlags() {
        return flags;
    }

    public CouchbaseLiteException getError() {
        return error;
    }
}
