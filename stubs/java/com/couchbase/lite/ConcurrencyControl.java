// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: what a save does
// when the stored document changed since it was read.
package com.couchbase.lite;

public enum ConcurrencyControl {
    LAST_WRITE_WINS, FAIL_ON_CONFLICT
}
