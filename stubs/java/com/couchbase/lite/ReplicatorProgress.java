// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: how many changes
// a replicator has handled out of how many it knows of.
package com.couchbase.lite;

public final class ReplicatorProgress {
    private final long completed;
    private final long total;

    ReplicatorProgress(long completed, long total) {
        this.completed = completed;
        this.total = total;
    }

    public long getCompleted() {
        return completed;
    }

    public long getTotal() {
        return total;
    }
}
