// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: new results of a
// live query, or the error that running it gave.
package com.couchbase.lite;

public final class QueryChange {
    private final Query query;
    private final ResultSet results;
    private final Throwable error;

    QueryChange(Query query, ResultSet results, Throwable error) {
        this.query = query;
        this.results = results;
        this.error = error;
    }

    public Query getQuery() {
        return query;
    }

    public ResultSet getResults() {
        return results;
    }

    public Throwable getError() {
        return error;
    }
}
