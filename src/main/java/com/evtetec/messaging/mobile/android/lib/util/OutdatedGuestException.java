package com.evtetec.messaging.mobile.android.lib.util;

import retrofit2.Response;

/**
 * Exception indicating the Guest info stored on the device is out of date. This is thrown when trying to modify Guest
 * info with an incorrect etag
 */
public class OutdatedGuestException extends Exception {

    /**
     * Raised by handleGuestWriteError for HTTP 412 responses; the message is always the same.
     */
    public OutdatedGuestException(Response<?> response){
        super("Provided If-Match header did not match the server's");
    }
}
