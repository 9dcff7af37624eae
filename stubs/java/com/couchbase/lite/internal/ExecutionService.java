// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite.internal), which no registry serves: the
// executors on which change listeners and live queries run.
package com.couchbase.lite.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutionService {
    private final ExecutorService concurrent = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "CBL-concurrent");
        t.setDaemon(true);
        return t;
    });
    private final ExecutorService serial = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "CBL-serial");
        t.setDaemon(true);
        return t;
    });

    public Executor getConcurrentExecutor() {
        return concurrent;
    }

    /** Delivers change notifications one at a time, in order. */
    public Executor getDefaultExecutor() {
        return serial;
    }
}
