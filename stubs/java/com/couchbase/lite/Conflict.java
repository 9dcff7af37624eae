// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: a local and a
// remote revision of one document (either may be null when that side deleted it).
package com.couchbase.lite;

public final class Conflict {
    private final String documentId;
    private final Document localDocument;
    private final Document remoteDocument;

    Conflict(String documentId, Document localDocument, Document remoteDocument) {
        this.documentId = documentId;
        this.localDocument = localDocument;
        this.remoteDocument = remoteDocument;
    }

    public String getDocumentId() {
        return documentId;
    }

    public Document getLocalDocument() {
        return localDocument;
    }

    public Document getRemoteDocument() {
        return remoteDocument;
    }
}
