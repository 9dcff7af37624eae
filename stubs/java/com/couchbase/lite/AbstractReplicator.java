// Stand-in for Couchbase Lite (com.couchbase.lite), which no registry serves: the replicator's
// older names. Code written for the 2.x API reads the activity level as
// AbstractReplicator.ActivityLevel; here that is an interface that ReplicatorActivityLevel
// implements, so both spellings name the same values.
package com.couchbase.lite;

public abstract class AbstractReplicator {
    public interface ActivityLevel {
        ReplicatorActivityLevel STOPPED = ReplicatorActivityLevel.STOPPED;
        ReplicatorActivityLevel OFFLINE = ReplicatorActivityLevel.OFFLINE;
        ReplicatorActivityLevel CONNECTING = ReplicatorActivityLevel.CONNECTING;
        ReplicatorActivityLevel IDLE = ReplicatorActivityLevel.IDLE;
        ReplicatorActivityLevel BUSY = ReplicatorActivityLevel.BUSY;

        String name();
    }
}
