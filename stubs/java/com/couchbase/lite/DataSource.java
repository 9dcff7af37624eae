// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: what a query
// reads, a database (its default collection) or a collection.
package com.couchbase.lite;

public class DataSource {
    final Store store;
    String name;

    DataSource(Store store, String name) {
        this.store = store;
        this.name = name;
    }

    public static DataSource.As database(Database database) {
        return new As(database.store(), database.getName());
    }

    public static DataSource.As collection(Collection collection) {
        return new As(collection.store(), collection.getName());
    }

    public static final class As extends DataSource {
        As(Store store, String name) {
            super(store, name);
        }

        public DataSource as(String alias) {
            this.name = alias;
            return this;
        }
    }
}
