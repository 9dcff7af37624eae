// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: a document's
// metadata (its id and revision) for use in queries.
package com.couchbase.lite;

public final class Meta {
    public static final MetaExpression id = new MetaExpression(true);
    public static final MetaExpression revisionID = new MetaExpression(false);

    private Meta() {
    }

    public static final class MetaExpression extends Expression {
        private final boolean documentId;

        MetaExpression(boolean documentId) {
            this.documentId = documentId;
        }

        String columnName() {
            return documentId ? "id" : "revisionID";
        }

        @Override
        Object evaluate(Row row) {
            return documentId ? row.documentId : row.revisionId;
        }
    }
}
