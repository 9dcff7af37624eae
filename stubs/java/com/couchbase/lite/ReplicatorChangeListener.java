// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: called on each
// change of a replicator's status.
package com.couchbase.lite;

public interface ReplicatorChangeListener {
    void changed(ReplicatorChange change);
}
