// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: the settings of
// a replicator between a local database and a Sync Gateway endpoint.
package com.couchbase.lite;

public final class ReplicatorConfiguration extends AbstractReplicatorConfiguration {
    public ReplicatorConfiguration(Database database, Endpoint target) {
        super(database, target);
    }
}
