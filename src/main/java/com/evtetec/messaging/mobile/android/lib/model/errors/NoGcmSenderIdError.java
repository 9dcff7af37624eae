/*
 * Configuration error with a fixed message for an undefined sender id.
 */
package com.evtetec.messaging.mobile.android.lib.model.errors;

public class NoGcmSenderIdError extends ConfigurationError {
    public NoGcmSenderIdError() {
        super("No GCM sender id defined. Check it in UmConfiguration.");
    }
}
