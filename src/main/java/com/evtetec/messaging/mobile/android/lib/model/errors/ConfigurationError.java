/*
 * Base runtime error for settings problems, built from a message alone.
 */
package com.evtetec.messaging.mobile.android.lib.model.errors;

public class ConfigurationError extends UmError {
    public ConfigurationError(String message) {
        super(message);
    }
}
