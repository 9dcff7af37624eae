// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: a replicator's
// activity, progress and last error.
package com.couchbase.lite;

public final class ReplicatorStatus {
    private final ReplicatorActivityLevel activityLevel;
    private final ReplicatorProgress progress;
    private final CouchbaseLiteException error;

    ReplicatorStatus(ReplicatorActivityLevel activityLevel, ReplicatorProgress progress, CouchbaseLiteException error) {
        this.activityLevel = activityLevel;
        this.progress = progress;
        this.error = error;
    }

    public ReplicatorActivityLevel getActivityLevel() {
        return activityLevel;
    }

    public ReplicatorProgress getProgress() {
        return progress;
    }

    public CouchbaseLiteException getError() {
        return error;
    }
}
