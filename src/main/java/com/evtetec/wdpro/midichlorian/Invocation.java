package com.evtetec.wdpro.midichlorian;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * One call of a proxied method; equal calls (same method, equal arguments) share a cache entry.
 */
public final class Invocation {

    private final Object target;

    private final Method method;

    private final Object[] args;

    public Invocation(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args == null ? new Object[0] : args;
    }

    public Method getMethod() {
        return method;
    }

    /**
     * Runs the call on the real object; an exception that the method throws is thrown as it is.
     */
    public Object proceed() throws Exception {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw e;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Invocation)) {
            return false;
        }
        Invocation other = (Invocation) o;
        return method.equals(other.method) && Arrays.deepEquals(args, other.args);
    }

    @Override
    public int hashCode() {
        return 31 * method.hashCode() + Arrays.deepHashCode(args);
    }
}
