package com.evtetec.wdpro.commons;

/**
 * An event that carries either the result of a call or the exception that ended it.
 */
public class BaseEvent<T> {

    private T payload;

    private Throwable throwable;

    public void setResult(T result) {
        this.payload = result;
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
     * True when no exception was set; a call with no result (Void) succeeds with a null payload.
     */
    public boolean isSuccess() {
        return throwable == null;
    }
}
