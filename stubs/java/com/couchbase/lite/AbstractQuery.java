// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: runs a query for
// real over the data source's documents (WHERE evaluated per document, then the SELECT columns),
// and keeps live queries up to date as documents change.
package com.couchbase.lite;

import com.couchbase.lite.internal.CouchbaseLiteInternal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public abstract class AbstractQuery implements Query {
    final SelectResult[] select;
    final DataSource from;
    final Expression where;

    AbstractQuery(SelectResult[] select, DataSource from, Expression where) {
        this.select = select;
        this.from = from;
        this.where = where;
    }

    @Override
    public ResultSet execute() throws CouchbaseLiteException {
        return new ResultSet(run());
    }

    private List<Result> run() throws CouchbaseLiteException {
        if (from == null) {
            throw new CouchbaseLiteException("The query has no data source");
        }
        Map<String, Expression> aliases = new HashMap<>();
        List<String> columns = new ArrayList<>();
        for (int i = 0; i < select.length; i++) {
            columns.add(select[i].columnName(i, from.name));
            if (select[i].alias != null && select[i].expression != null) {
                aliases.put(select[i].alias, select[i].expression);
            }
        }
        List<Result> results = new ArrayList<>();
        for (Document document : from.store.readAll()) {
            Expression.Row row = new Expression.Row(document, aliases);
            if (where != null && !Boolean.TRUE.equals(Expression.truth(where.evaluate(row)))) {
                continue;
            }
            List<Object> values = new ArrayList<>(select.length);
            for (SelectResult column : select) {
                Object value = column.value(row);
                values.add(value == Expression.MISSING ? Expression.MISSING : JsonValues.copy(value));
            }
            results.add(new Result(columns, values));
        }
        return results;
    }

    /**
     * Returns SQL-like text built from the select, source and filter, with the WHERE clause only
     * as a placeholder, whereas Couchbase Lite returns a description of the compiled query's plan.
     */
    @Override
    public String explain() {
        StringBuilder text = new StringBuilder("SELECT");
        for (int i = 0; i < select.length; i++) {
            text.append(i == 0 ? " " : ", ").append(select[i].columnName(i, from == null ? "*" : from.name));
        }
        if (from != null) {
            text.append(" FROM ").append(from.name);
        }
        if (where != null) {
            text.append(" WHERE <expression>");
        }
        return text.toString();
    }

    @Override
    public ListenerToken addChangeListener(QueryChangeListener listener) {
        return addChangeListener(CouchbaseLiteInternal.getExecutionService().getDefaultExecutor(), listener);
    }

    @Override
    public ListenerToken addChangeListener(Executor executor, QueryChangeListener listener) {
        if (from == null) {
            throw new IllegalStateException("The query has no data source");
        }
        LiveQuery live = new LiveQuery(executor, listener);
        from.store.addObserver(live);
        executor.execute(live::refresh);
        return live;
    }

    @Override
    public void removeChangeListener(ListenerToken token) {
        token.remove();
    }

    /** Runs the query again after each change and reports results that differ from the last ones. */
    private final class LiveQuery implements Store.Observer, ListenerToken {
        private final Executor executor;
        private final QueryChangeListener listener;
        private volatile boolean removed;
        private List<Map<String, Object>> lastResults;

        LiveQuery(Executor executor, QueryChangeListener listener) {
            this.executor = executor;
            this.listener = listener;
        }

        @Override
        public void changed(List<String> documentIds) {
            if (!removed) {
                executor.execute(this::refresh);
            }
        }

        synchronized void refresh() {
            if (removed) {
                return;
            }
            try {
                List<Result> results = run();
                List<Map<String, Object>> maps = new ArrayList<>();
                for (Result result : results) {
                    maps.add(result.toMap());
                }
                if (maps.equals(lastResults)) {
                    return;
                }
                lastResults = maps;
                listener.changed(new QueryChange(AbstractQuery.this, new ResultSet(results), null));
            } catch (CouchbaseLiteException e) {
                listener.changed(new QueryChange(AbstractQuery.this, null, e));
            }
        }

        @Override
        public void remove() {
            removed = true;
            from.store.removeObserver(this);
        }
    }
}
