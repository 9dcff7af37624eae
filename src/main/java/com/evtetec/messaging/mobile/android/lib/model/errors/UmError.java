/*
 * Unchecked root of the library's error types; it can wrap a cause, carry a message, or both.
 */
package com.evtetec.messaging.mobile.android.lib.model.errors;

public class UmError extends RuntimeException {
    public UmError(Throwable cause) {
        super(cause);
    }

    public UmError(String message) {
        super(message);
    }

    public UmError(String message, Throwable cause) {
        super(message, cause);
    }

}
