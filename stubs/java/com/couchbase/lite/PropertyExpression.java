// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: a property path
// of the document ("a.b", "channels[0]"). A first name that is a result alias of the query
// ("_id" for Meta.id AS _id) reads that result column.
package com.couchbase.lite;

import java.util.List;

public final class PropertyExpression extends Expression {
    private final String path;
    private final List<String> components;

    PropertyExpression(String path) {
        this.path = path;
        this.components = parsePath(path);
    }

    String getPath() {
        return path;
    }

    /** The result column name for this property: its last name. */
    String columnName() {
        for (int i = components.size() - 1; i >= 0; i--) {
            if (!components.get(i).startsWith("[")) {
                return components.get(i);
            }
        }
        return path;
    }

    @Override
    Object evaluate(Row row) {
        if (components.isEmpty()) {
            return row.body;
        }
        Expression aliased = row.aliases.get(components.get(0));
        if (aliased != null && aliased != this) {
            return resolve(aliased.evaluate(row), components.subList(1, components.size()));
        }
        return resolve(row.body, components);
    }
}
