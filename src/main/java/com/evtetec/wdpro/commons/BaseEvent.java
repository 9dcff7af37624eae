package com.evtetec.wdpro.commons;

/**
 * An event that carries either the result of a call or the exception that ended it.
 */
public class BaseEvent<T> {

    private T payload;

    private Throwable throwable;

    private boolean success = true;

    public void setResult(T result) {
        this.payload = result;
    }

    /**
     * Marks a call that has no result of its own as succeeded or failed.
     */
    public void setResult(boolean success) {
        this.success = success;
    }

    public T getResult() {
        return payload;
    }

    public T getPayload() {
        return payload;
    }

    public void setException(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getException() {
        return throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * True when no exception was set and the call was not marked failed; a call with no result
     * (Void) succeeds with a null payload.
     */
    public boolean isSuccess() {
        return success && throwable == null;
    }
}
