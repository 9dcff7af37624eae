package com.evtetec.wdpro.midichlorian;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.util.concurrent.ExecutionError;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * The results of {@link com.evtetec.wdpro.midichlorian.annotations.Cacheable} calls, one Guava
 * cache per region, each built from its spec in {@link CacheSpec}. Null results are not kept.
 */
public class InvocationCache {

    private final CacheLoader<Invocation, Object> loader;

    private final CacheSpec cacheSpec;

    private final Map<String, LoadingCache<Invocation, Object>> regions = new HashMap<>();

    public InvocationCache(SimpleInvocationCacheLoader loader, CacheSpec cacheSpec) {
        this.loader = loader;
        this.cacheSpec = cacheSpec;
    }

    private synchronized LoadingCache<Invocation, Object> region(String name) {
        LoadingCache<Invocation, Object> cache = regions.get(name);
        if (cache == null) {
            cache = CacheBuilder.from(cacheSpec.getSpec(name)).build(loader);
            regions.put(name, cache);
        }
        return cache;
    }

    /**
     * The cached result of the call, running it when there is none.
     */
    public Object get(String region, Invocation invocation) throws Exception {
        try {
            return region(region).get(invocation);
        } catch (CacheLoader.InvalidCacheLoadException e) {
            return null;   // the call returned null
        } catch (ExecutionException | UncheckedExecutionException | ExecutionError e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            throw (Error) cause;
        }
    }

    /**
     * Runs the call and keeps its result, replacing a cached one.
     */
    public Object refresh(String region, Invocation invocation) throws Exception {
        Object result = invocation.proceed();
        if (result != null) {
            region(region).put(invocation, result);
        } else {
            region(region).invalidate(invocation);
        }
        return result;
    }

    public synchronized void invalidate(String region) {
        LoadingCache<Invocation, Object> cache = regions.get(region);
        if (cache != null) {
            cache.invalidateAll();
        }
    }

    public synchronized void invalidateAll() {
        for (LoadingCache<Invocation, Object> cache : regions.values()) {
            cache.invalidateAll();
        }
    }
}
