// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: a variable bound
// by ArrayExpression.any, optionally followed by a path into the bound element ("facet.facetId").
package com.couchbase.lite;

import java.util.List;

public final class VariableExpression extends Expression {
    private final List<String> components;

    VariableExpression(String name) {
        this.components = parsePath(name);
    }

    String variableName() {
        return components.get(0);
    }

    @Override
    Object evaluate(Row row) {
        if (!row.variables.containsKey(variableName())) {
            return MISSING;
        }
        return resolve(row.variables.get(variableName()), components.subList(1, components.size()));
    }
}
