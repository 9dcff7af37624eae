// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: what happened to
// a replicated document.
package com.couchbase.lite;

public enum DocumentFlag {
    DELETED, ACCESS_REMOVED
}
