/*
 * Library error for a bad argument, carrying only a message.
 */
package com.evtetec.messaging.mobile.android.lib.model.errors;

public class UmIllegalArgumentException extends UmError {

    public UmIllegalArgumentException(String message) {
        super(message);
    }

}
