// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: a replicator's
// new status.
package com.couchbase.lite;

public final class ReplicatorChange {
    private final Replicator replicator;
    private final ReplicatorStatus status;

    ReplicatorChange(Replicator replicator, ReplicatorStatus status) {
        this.replicator = replicator;
        this.status = status;
    }

    public Replicator getReplicator() {
        return replicator;
    }

    public ReplicatorStatus getStatus() {
        return status;
    }
}
