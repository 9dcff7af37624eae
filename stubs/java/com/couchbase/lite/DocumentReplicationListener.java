// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: called with each
// batch of replicated documents.
package com.couchbase.lite;

public interface DocumentReplicationListener {
    void replication(DocumentReplication replication);
}
