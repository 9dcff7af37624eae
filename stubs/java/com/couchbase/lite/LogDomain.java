// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: the areas that
// log messages come from.
package com.couchbase.lite;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public enum LogDomain {
    DATABASE, QUERY, REPLICATOR, NETWORK;

    public static final Set<LogDomain> ALL_DOMAINS = Collections.unmodifiableSet(EnumSet.allOf(LogDomain.class));
}
