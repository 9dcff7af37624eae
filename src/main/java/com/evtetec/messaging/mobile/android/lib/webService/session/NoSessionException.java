package com.evtetec.messaging.mobile.android.lib.webService.session;

import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;

/**
 * Thrown when a call needs the selected guest and no guest is selected.
 */
public class NoSessionException extends UmError {
    public NoSessionException() {
        super("No guest is selected; select or register a guest first");
    }
}
