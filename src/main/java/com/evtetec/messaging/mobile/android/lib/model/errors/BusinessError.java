/*
 * Runtime error type carrying a message, a cause and an integer status given at construction.
 */
package com.evtetec.messaging.mobile.android.lib.model.errors;

public class BusinessError extends UmError {
    private int status;

    public BusinessError(String message, int status, Throwable cause) {
        super(message, cause);
        this.status = status;
    }
}
