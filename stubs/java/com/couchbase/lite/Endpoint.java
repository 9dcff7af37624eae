// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: where a
// replicator connects to.
package com.couchbase.lite;

public interface Endpoint {
}
