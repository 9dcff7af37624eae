// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: what a
// replicator is doing.
package com.couchbase.lite;

public enum ReplicatorActivityLevel implements AbstractReplicator.ActivityLevel {
    STOPPED, OFFLINE, CONNECTING, IDLE, BUSY
}
