// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: receives a live
// query's results.
package com.couchbase.lite;

public interface QueryChangeListener {
    void changed(QueryChange change);
}
