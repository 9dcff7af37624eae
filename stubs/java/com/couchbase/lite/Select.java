// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: the SELECT part.
package com.couchbase.lite;

public final class Select extends AbstractQuery {
    Select(SelectResult[] results) {
        super(results, null, null);
    }

    public From from(DataSource dataSource) {
        return new From(select, dataSource);
    }
}
