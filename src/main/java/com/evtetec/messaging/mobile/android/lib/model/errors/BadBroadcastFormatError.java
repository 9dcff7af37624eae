package com.evtetec.messaging.mobile.android.lib.model.errors;

/**
 * A push message whose content is not a messaging broadcast (no JSON object with a numeric
 * bcastId).
 */
public class BadBroadcastFormatError extends UmError {
    public BadBroadcastFormatError() {
        super("The push message is not a valid broadcast");
    }
}
