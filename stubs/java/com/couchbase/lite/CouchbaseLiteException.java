// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: the error that
// its store, queries and replicator report.
package com.couchbase.lite;

public class CouchbaseLiteException extends Exception {
    public CouchbaseLiteException(String message) {
        super(message);
    }

    public CouchbaseLiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
