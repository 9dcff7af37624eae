// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: where a query is
// begun, SELECT ... FROM ... WHERE ...
package com.couchbase.lite;

public final class QueryBuilder {
    private QueryBuilder() {
    }

    public static Select select(SelectResult... results) {
        return new Select(results);
    }
}
