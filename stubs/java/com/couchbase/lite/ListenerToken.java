// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: the handle of a
// registered change listener.
package com.couchbase.lite;

public interface ListenerToken {
    /** Unregisters the listener; later calls do nothing. */
    void remove();
}
