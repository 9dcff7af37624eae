// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: ANY variable IN
// array SATISFIES condition, true when the condition holds for at least one element.
package com.couchbase.lite;

import java.util.List;

public final class ArrayExpression {
    private ArrayExpression() {
    }

    /**
     * Only ANY is built here, while the library's ArrayExpression also offers every and
     * anyAndEvery.
     */
    public static ArrayExpressionIn any(VariableExpression variable) {
        return new ArrayExpressionIn(variable);
    }

    public static VariableExpression variable(String name) {
        return new VariableExpression(name);
    }

    public static final class ArrayExpressionIn {
        private final VariableExpression variable;

        ArrayExpressionIn(VariableExpression variable) {
            this.variable = variable;
        }

        public ArrayExpressionSatisfies in(Expression array) {
            return new ArrayExpressionSatisfies(variable, array);
        }
    }

    public static final class ArrayExpressionSatisfies {
        private final VariableExpression variable;
        private final Expression array;

        ArrayExpressionSatisfies(VariableExpression variable, Expression array) {
            this.variable = variable;
            this.array = array;
        }

        public Expression satisfies(Expression condition) {
            return new Expression.Operation(row -> {
                Object value = array.evaluate(row);
                if (value == Expression.MISSING || value == null) {
                    return value;
                }
                if (!(value instanceof List)) {
                    return false;
                }
                for (Object element : (List<?>) value) {
                    Expression.Row bound = row.withVariable(variable.variableName(), element);
                    if (Boolean.TRUE.equals(Expression.truth(condition.evaluate(bound)))) {
                        return true;
                    }
                }
                return false;
            });
        }
    }
}
