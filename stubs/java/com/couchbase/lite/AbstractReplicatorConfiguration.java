// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: replicator
// settings (direction, continuity, channels, authentication, conflict resolution).
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractReplicatorConfiguration {
    public enum ReplicatorType {
        PUSH_AND_PULL, PUSH, PULL
    }

    private final Database database;
    private final Endpoint target;
    private ReplicatorType replicatorType = ReplicatorType.PUSH_AND_PULL;
    private boolean continuous;
    private List<String> channels = new ArrayList<>();
    private Authenticator authenticator;
    private ConflictResolver conflictResolver;

    AbstractReplicatorConfiguration(Database database, Endpoint target) {
        this.database = database;
        this.target = target;
    }

    public Database getDatabase() {
        return database;
    }

    public Endpoint getTarget() {
        return target;
    }

    public ReplicatorType getReplicatorType() {
        return replicatorType;
    }

    public ReplicatorConfiguration setReplicatorType(ReplicatorType replicatorType) {
        this.replicatorType = replicatorType;
        return (ReplicatorConfiguration) this;
    }

    public boolean isContinuous() {
        return continuous;
    }

    public ReplicatorConfiguration setContinuous(boolean continuous) {
        this.continuous = continuous;
        return (ReplicatorConfiguration) this;
    }

    public List<String> getChannels() {
        return channels;
    }

    public ReplicatorConfiguration setChannels(List<String> channels) {
        this.channels = channels == null ? new ArrayList<>() : new ArrayList<>(channels);
        return (ReplicatorConfiguration) this;
    }

    public Authenticator getAuthenticator() {
        return authenticator;
    }

    public ReplicatorConfiguration setAuthenticator(Authenticator authenticator) {
        this.authenticator = authenticator;
        return (ReplicatorConfiguration) this;
    }

    public ConflictResolver getConflictResolver() {
        return conflictResolver;
    }

    public ReplicatorConfiguration setConflictResolver(ConflictResolver conflictResolver) {
        this.conflictResolver = conflictResolver;
        return (ReplicatorConfiguration) this;
    }
}
