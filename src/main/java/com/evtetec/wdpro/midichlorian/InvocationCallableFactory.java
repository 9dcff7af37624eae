package com.evtetec.wdpro.midichlorian;

import com.evtetec.wdpro.midichlorian.annotations.CacheEvict;
import com.evtetec.wdpro.midichlorian.annotations.Cacheable;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Makes the callable that runs one proxied call: through the invocation cache for a
 * {@link Cacheable} method (or past it, refreshing the entry, when the cache is bypassed), then
 * emptying the regions of a {@link CacheEvict} method. Holds the background executor and the
 * event poster that the proxies use.
 */
public class InvocationCallableFactory {

    private final InvocationCache invocationCache;

    private final StickyEventPoster stickyEventPoster;

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "midichlorian");
        thread.setDaemon(true);
        return thread;
    });

    public InvocationCallableFactory(InvocationCache invocationCache, StickyEventPoster stickyEventPoster) {
        this.invocationCache = invocationCache;
        this.stickyEventPoster = stickyEventPoster;
    }

    public Callable<Object> createCallable(Object target, Method method, Object[] args, boolean noCache) {
        return () -> {
            Invocation invocation = new Invocation(target, method, args);
            Cacheable cacheable = method.getAnnotation(Cacheable.class);
            Object result;
            if (cacheable != null) {
                String region = cacheable.region().isEmpty() ? defaultRegion(method) : cacheable.region();
                result = noCache ? invocationCache.refresh(region, invocation) : invocationCache.get(region, invocation);
            } else {
                result = invocation.proceed();
            }
            CacheEvict evict = method.getAnnotation(CacheEvict.class);
            if (evict != null) {
                if (evict.regions().length == 0) {
                    invocationCache.invalidate(defaultRegion(method));
                }
                for (String region : evict.regions()) {
                    invocationCache.invalidate(region);
                }
            }
            return result;
        };
    }

    private static String defaultRegion(Method method) {
        return method.getDeclaringClass().getName();
    }

    public StickyEventPoster getStickyEventPoster() {
        return stickyEventPoster;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
