/*
 * Configuration error with a fixed message for an undefined inbox domain id.
 */
package com.evtetec.messaging.mobile.android.lib.model.errors;

public class NoInboxDomainIdError extends ConfigurationError {
    public NoInboxDomainIdError() {
        super("No inbox domain id defined. Check it in UmConfiguration.");
    }
}
