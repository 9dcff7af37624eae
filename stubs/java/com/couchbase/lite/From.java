// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: the FROM part.
package com.couchbase.lite;

public final class From extends AbstractQuery {
    From(SelectResult[] results, DataSource dataSource) {
        super(results, dataSource, null);
    }

    public Where where(Expression expression) {
        return new Where(select, from, expression);
    }
}
