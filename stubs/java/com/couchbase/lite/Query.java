// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: a query that can
// be run once or watched live.
package com.couchbase.lite;

import java.util.concurrent.Executor;

public interface Query {
    ResultSet execute() throws CouchbaseLiteException;

    String explain() throws CouchbaseLiteException;

    /** Delivers the current results, then new results whenever the data source's documents change them. */
    ListenerToken addChangeListener(QueryChangeListener listener);

    ListenerToken addChangeListener(Executor executor, QueryChangeListener listener);

    void removeChangeListener(ListenerToken token);
}
