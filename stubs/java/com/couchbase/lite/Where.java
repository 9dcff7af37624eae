// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: the WHERE part.
package com.couchbase.lite;

public final class Where extends AbstractQuery {
    Where(SelectResult[] results, DataSource dataSource, Expression expression) {
        super(results, dataSource, expression);
    }
}
