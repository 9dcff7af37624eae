/*
 * Turns any runtime exception into this library's error type, passing ones that already are that
 * type through unchanged.
 */
package com.evtetec.messaging.mobile.android.lib.model.errors;

public class UmErrorWrapper {
    public UmError wrapException(RuntimeException e) {
        return (e instanceof UmError) ? (UmError) e : wrapUnexpectedError(e);
    }

    /**
     * Keeps the original exception as the cause, so its message and stack stay reachable.
     */
    private UmError wrapUnexpectedError(RuntimeException e) {
        return new UmError(e);
    }
}
