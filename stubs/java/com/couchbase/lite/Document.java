// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: a stored JSON
// document with its id and revision.
package com.couchbase.lite;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Document extends Dictionary {
    private final String id;
    String revisionId;

    Document(String id, String revisionId, Map<String, Object> data) {
        super(data);
        this.id = id;
        this.revisionId = revisionId;
    }

    static Document stored(String id, String revisionId, Map<String, Object> body) {
        return new Document(id, revisionId, Collections.unmodifiableMap(body));
    }

    public String getId() {
        return id;
    }

    public String getRevisionID() {
        return revisionId;
    }

    public MutableDocument toMutable() {
        @SuppressWarnings("unchecked")
        Map<String, Object> copy = (Map<String, Object>) JsonValues.copy(data);
        return new MutableDocument(id, revisionId, new LinkedHashMap<>(copy));
    }

    @Override
    public String toString() {
        return "Document{" + id + "@" + revisionId + "}";
    }
}
