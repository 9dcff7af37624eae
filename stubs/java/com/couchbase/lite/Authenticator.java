// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: how a replicator
// identifies itself to the Sync Gateway (as an HTTP header of each request).
package com.couchbase.lite;

public abstract class Authenticator {
    abstract String headerName();

    abstract String headerValue();
}
