// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: one column of a
// query's results. all() is the whole document, keyed by the data source's name.
package com.couchbase.lite;

public class SelectResult {
    final Expression expression;
    String alias;

    SelectResult(Expression expression) {
        this.expression = expression;
    }

    public static SelectResult.As property(String path) {
        return new As(Expression.property(path));
    }

    public static SelectResult.As expression(Expression expression) {
        return new As(expression);
    }

    public static SelectResult.From all() {
        return new From();
    }

    String columnName(int index, String sourceName) {
        if (alias != null) {
            return alias;
        }
        if (expression == null) {
            return sourceName;
        }
        if (expression instanceof PropertyExpression) {
            return ((PropertyExpression) expression).columnName();
        }
        if (expression instanceof Meta.MetaExpression) {
            return ((Meta.MetaExpression) expression).columnName();
        }
        return "$" + (index + 1);
    }

    Object value(Expression.Row row) {
        return expression == null ? row.body : expression.evaluate(row);
    }

    public static final class As extends SelectResult {
        As(Expression expression) {
            super(expression);
        }

        public SelectResult as(String alias) {
            this.alias = alias;
            return this;
        }
    }

    public static final class From extends SelectResult {
        From() {
            super(null);
        }

        public SelectResult from(String alias) {
            this.alias = alias;
            return this;
        }
    }
}
