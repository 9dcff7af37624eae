// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: the rows of a
// query run, read once from first to last.
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ResultSet implements Iterable<Result>, AutoCloseable {
    private final List<Result> results;
    private int position;

    ResultSet(List<Result> results) {
        this.results = results;
    }

    public synchronized Result next() {
        return position < results.size() ? results.get(position++) : null;
    }

    /** The rows not read yet. */
    public synchronized List<Result> allResults() {
        List<Result> rest = new ArrayList<>(results.subList(position, results.size()));
        position = results.size();
        return rest;
    }

    @Override
    public Iterator<Result> iterator() {
        return new Iterator<Result>() {
            @Override
            public boolean hasNext() {
                synchronized (ResultSet.this) {
                    return position < results.size();
                }
            }

            @Override
            public Result next() {
                Result result = ResultSet.this.next();
                if (result == null) {
                    throw new NoSuchElementException();
                }
                return result;
            }
        };
    }

    @Override
    public void close() {
        // Closing here only marks every row as read. The library's ResultSet also frees the native
        // query results it holds.
        synchronized (this) {
            position = results.size();
        }
    }
}
