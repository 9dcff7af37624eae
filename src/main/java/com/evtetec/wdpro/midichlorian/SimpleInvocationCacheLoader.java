/*
 * InvocationCache builds the Guava cache of every region with this loader. A miss runs the proxied
 * call through load, and a spec with refreshAfterWrite makes Guava call reload on a stale entry.
 * Any exception the call throws goes to the cache, and InvocationCache unwraps it.
 */
package com.evtetec.wdpro.midichlorian;

import com.evtetec.wdpro.midichlorian.annotations.Cacheable;
import com.google.common.cache.CacheLoader;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Loads a cache entry by running the call itself. A refresh runs in the background unless the
 * method asks for a blocking refresh.
 */
public class SimpleInvocationCacheLoader extends CacheLoader<Invocation, Object> {

    /**
     * The threads are daemons, so a refresh still pending does not keep the process from exiting.
     * A cached pool starts a new thread whenever no idle one is free.
     */
    private final Executor refreshExecutor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "invocation-cache-refresh");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public Object load(Invocation invocation) throws Exception {
        return invocation.proceed();
    }

    @Override
    public ListenableFuture<Object> reload(Invocation invocation, Object oldValue) throws Exception {
        Cacheable cacheable = invocation.getMethod().getAnnotation(Cacheable.class);
        // Guava's default reload runs load on the calling thread and returns a finished future, so
        // the caller waits for the new value.
        if (cacheable != null && cacheable.blockingRefresh()) {
            return super.reload(invocation, oldValue);
        }
        // The task runs proceed on the refresh pool, and Guava serves oldValue until the future
        // completes.
        ListenableFutureTask<Object> task = ListenableFutureTask.create(invocation::proceed);
        refreshExecutor.execute(task);
        return task;
    }
}
