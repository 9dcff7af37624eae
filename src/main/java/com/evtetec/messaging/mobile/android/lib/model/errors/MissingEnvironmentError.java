/*
 * Configuration error raised with a fixed message saying no environment was found.
 */
package com.evtetec.messaging.mobile.android.lib.model.errors;

public class MissingEnvironmentError extends ConfigurationError {
    public MissingEnvironmentError() {
        super(String.format("Environment not found. Check it in UmConfiguration."));
    }

}
