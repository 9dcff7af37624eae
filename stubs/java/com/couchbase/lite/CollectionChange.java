// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: the ids of the
// documents that a change to a collection touched.
package com.couchbase.lite;

import java.util.List;

public final class CollectionChange {
    private final Collection collection;
    private final List<String> documentIds;

    CollectionChange(Collection collection, List<String> documentIds) {
        this.collection = collection;
        this.documentIds = documentIds;
    }

    public Collection getCollection() {
        return collection;
    }

    public List<String> getDocumentIDs() {
        return documentIds;
    }
}
