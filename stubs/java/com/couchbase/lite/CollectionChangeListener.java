// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: called after
// documents of a collection changed.
package com.couchbase.lite;

public interface CollectionChangeListener {
    void changed(CollectionChange change);
}
