/*
 * Configuration error whose message names the given setting as invalid.
 */
package com.evtetec.messaging.mobile.android.lib.model.errors;

public class InvalidSettingError extends ConfigurationError {
    public InvalidSettingError(String setting) {
        super(String.format("Invalid %s. Check it in UmConfiguration.", setting));
    }
}
