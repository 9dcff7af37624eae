package com.evtetec.wdpro.midichlorian;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.midichlorian.annotations.Async;
import com.evtetec.wdpro.midichlorian.annotations.UIEvent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Wraps a manager or API client in a proxy of all its interfaces:
 * <ul>
 * <li>a {@link UIEvent} method is called on the UI thread, runs in the background, and the event it
 * returns is posted to the listeners of that event type at the time of the call (the caller gets
 * null);</li>
 * <li>an {@link Async} method runs in the background and the caller gets a Future of its result;</li>
 * <li>any other method runs on the calling thread.</li>
 * </ul>
 * Each goes through the invocation cache. {@link CacheContextModifier#noCache()} gives a proxy whose
 * calls bypass the cache (and refresh it); {@link CacheContextModifier#preload()} one whose calls fill
 * the cache and post no event.
 */
public class ProxyFactory {

    private enum Mode { DEFAULT, NO_CACHE, PRELOAD }

    private final InvocationCallableFactory invocationCallableFactory;

    private final UIThreadEnforcer uiThreadEnforcer;

    public ProxyFactory(InvocationCallableFactory invocationCallableFactory, UIThreadEnforcer uiThreadEnforcer) {
        this.invocationCallableFactory = invocationCallableFactory;
        this.uiThreadEnforcer = uiThreadEnforcer;
    }

    @SuppressWarnings("unchecked")
    public <T> T createProxy(Object target) {
        return (T) createProxy(target, Mode.DEFAULT);
    }

    private Object createProxy(Object target, Mode mode) {
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            collectInterfaces(cls, interfaces);
        }
        return Proxy.newProxyInstance(target.getClass().getClassLoader(), interfaces.toArray(new Class<?>[0]),
                new Handler(target, mode));
    }

    private static void collectInterfaces(Class<?> cls, Set<Class<?>> out) {
        for (Class<?> i : cls.getInterfaces()) {
            if (out.add(i)) {
                collectInterfaces(i, out);
            }
        }
    }

    private final class Handler implements InvocationHandler {

        private final Object target;

        private final Mode mode;

        Handler(Object target, Mode mode) {
            this.target = target;
            this.mode = mode;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return target.toString();
                }
            }
            if (method.getParameterCount() == 0 && CacheContextModifier.class.isAssignableFrom(method.getDeclaringClass())
                    && ("noCache".equals(method.getName()) || "preload".equals(method.getName()))) {
                return createProxy(target, "noCache".equals(method.getName()) ? Mode.NO_CACHE : Mode.PRELOAD);
            }
            Callable<Object> callable = invocationCallableFactory.createCallable(target, method, args, mode == Mode.NO_CACHE);
            if (method.isAnnotationPresent(UIEvent.class)) {
                uiThreadEnforcer.enforce(method.getName());
                StickyEventPoster poster = invocationCallableFactory.getStickyEventPoster();
                Set<String> listenerIds = poster.getStickyListenerIds(method.getReturnType());
                invocationCallableFactory.getExecutor().execute(() -> {
                    try {
                        Object event = callable.call();
                        if (event != null && mode != Mode.PRELOAD) {
                            poster.postEvent(event, listenerIds);
                        }
                    } catch (Exception e) {
                        DLog.e(e, "Error calling %s", method.getName());
                    }
                });
                return null;
            }
            if (method.isAnnotationPresent(Async.class)) {
                Future<Object> future = invocationCallableFactory.getExecutor().submit(() -> {
                    Object result = callable.call();
                    return result instanceof Future ? ((Future<?>) result).get() : result;
                });
                return method.getReturnType() == void.class ? null : future;
            }
            return callable.call();
        }
    }
}
