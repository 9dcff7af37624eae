/*
 * Configuration error whose message says the named property was not found.
 */
package com.evtetec.messaging.mobile.android.lib.model.errors;

public class MissingSettingError extends ConfigurationError {
    public MissingSettingError(String setting) {
        super(String.format("Property %s not found. Set it in UmConfiguration.", setting));
    }
}
