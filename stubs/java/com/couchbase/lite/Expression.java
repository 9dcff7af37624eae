// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: query expressions,
// evaluated for real against each document with N1QL's rules for MISSING and NULL (a comparison
// with either yields no match).
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Expression {
    /** The value of a property that a document does not have. */
    static final Object MISSING = new Object() {
        @Override
        public String toString() {
            return "MISSING";
        }
    };

    /** What an expression is evaluated against: one document, the query's aliases, bound variables. */
    static final class Row {
        final String documentId;
        final String revisionId;
        final Map<String, Object> body;
        final Map<String, Expression> aliases;
        final Map<String, Object> variables;

        Row(Document document, Map<String, Expression> aliases) {
            this(document.getId(), document.getRevisionID(), document.data, aliases, Collections.emptyMap());
        }

        private Row(String documentId, String revisionId, Map<String, Object> body,
                    Map<String, Expression> aliases, Map<String, Object> variables) {
            this.documentId = documentId;
            this.revisionId = revisionId;
            this.body = body;
            this.aliases = aliases;
            this.variables = variables;
        }

        Row withVariable(String name, Object value) {
            Map<String, Object> bound = new HashMap<>(variables);
            bound.put(name, value);
            return new Row(documentId, revisionId, body, aliases, bound);
        }
    }

    /**
     * The stub evaluates expressions in Java for each row, whereas the library turns each
     * expression into a JSON form that its native query engine runs, so results here follow this
     * file's own rules.
     */
    abstract Object evaluate(Row row);

    public static PropertyExpression property(String path) {
        return new PropertyExpression(path);
    }

    public static Expression string(String value) {
        return new Literal(value);
    }

    public static Expression booleanValue(boolean value) {
        return new Literal(value);
    }

    public static Expression value(Object value) {
        return new Literal(JsonValues.copy(value));
    }

    public static Expression not(Expression expression) {
        return new Operation(row -> {
            Object value = expression.evaluate(row);
            Boolean truth = truth(value);
            return truth == null ? value : !truth;
        });
    }

    public Expression equalTo(Expression other) {
        return new Operation(row -> {
            Object left = evaluate(row);
            Object right = other.evaluate(row);
            if (left == MISSING || right == MISSING) {
                return MISSING;
            }
            if (left == null || right == null) {
                return null;
            }
            return sameValue(left, right);
        });
    }

    public Expression and(Expression other) {
        return new Operation(row -> {
            Object left = evaluate(row);
            Boolean l = truth(left);
            if (Boolean.FALSE.equals(l)) {
                return false;
            }
            Object right = other.evaluate(row);
            Boolean r = truth(right);
            if (Boolean.FALSE.equals(r)) {
                return false;
            }
            if (l != null && r != null) {
                return true;
            }
            return left == MISSING || right == MISSING ? MISSING : null;
        });
    }

    public Expression or(Expression other) {
        return new Operation(row -> {
            Object left = evaluate(row);
            Boolean l = truth(left);
            if (Boolean.TRUE.equals(l)) {
                return true;
            }
            Object right = other.evaluate(row);
            Boolean r = truth(right);
            if (Boolean.TRUE.equals(r)) {
                return true;
            }
            if (l != null && r != null) {
                return false;
            }
            return left == MISSING || right == MISSING ? MISSING : null;
        });
    }

    public Expression in(Expression... expressions) {
        List<Expression> candidates = new ArrayList<>(Arrays.asList(expressions));
        return new Operation(row -> {
            Object value = evaluate(row);
            if (value == MISSING || value == null) {
                return value;
            }
            for (Expression candidate : candidates) {
                Object other = candidate.evaluate(row);
                if (other != MISSING && other != null && sameValue(value, other)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** True when the value is neither NULL nor MISSING. */
    public Expression isValued() {
        return new Operation(row -> {
            Object value = evaluate(row);
            return value != null && value != MISSING;
        });
    }

    public Expression notNullOrMissing() {
        return isValued();
    }

    /** N1QL truth: NULL and MISSING have none; numbers are true unless zero. */
    static Boolean truth(Object value) {
        if (value == null || value == MISSING) {
            return null;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof String) {
            return !((String) value).isEmpty();
        }
        if (value instanceof Map) {
            return !((Map<?, ?>) value).isEmpty();
        }
        if (value instanceof List) {
            return !((List<?>) value).isEmpty();
        }
        return true;
    }

    static boolean sameValue(Object left, Object right) {
        if (left instanceof Number && right instanceof Number) {
            return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue()) == 0;
        }
        return left.equals(right);
    }

    /** Follows a path such as "a.b", "channels[0]" or "facet.facetId" from a value. */
    static Object resolve(Object root, List<String> components) {
        Object value = root;
        for (String component : components) {
            if (component.startsWith("[")) {
                int index = Integer.parseInt(component.substring(1, component.length() - 1));
                if (!(value instanceof List) || index < 0 || index >= ((List<?>) value).size()) {
                    return MISSING;
                }
                value = ((List<?>) value).get(index);
            } else {
                if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(component)) {
                    return MISSING;
                }
                value = ((Map<?, ?>) value).get(component);
            }
        }
        return value;
    }

    /** Splits "a.b[0].c" into "a", "b", "[0]", "c". */
    static List<String> parsePath(String path) {
        List<String> components = new ArrayList<>();
        for (String part : path.split("\\.")) {
            int bracket = part.indexOf('[');
            String name = bracket < 0 ? part : part.substring(0, bracket);
            if (!name.isEmpty()) {
                components.add(name);
            }
            while (bracket >= 0) {
                int end = part.indexOf(']', bracket);
                if (end < 0) {
                    throw new IllegalArgumentException("Bad property path: " + path);
                }
                components.add(part.substring(bracket, end + 1));
                bracket = part.indexOf('[', end);
            }
        }
        return components;
    }

    interface Evaluation {
        Object apply(Row row);
    }

    static final class Operation extends Expression {
        private final Evaluation evaluation;

        Operation(Evaluation evaluation) {
            this.evaluation = evaluation;
        }

        @Override
        Object evaluate(Row row) {
            return evaluation.apply(row);
        }
    }

    static final class Literal extends Expression {
        private final Object value;

        Literal(Object value) {
            this.value = value;
        }

        @Override
        Object evaluate(Row row) {
            return value;
        }
    }
}
