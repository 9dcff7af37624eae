package com.evtetec.id.android.guestcontroller;

import com.android.volley.VolleyError;
import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * A failed guest-controller call: its message is the error code (or the answer's codes), and the
 * parsed answer when the server sent one.
 */
@DIDInternalElement
public class GuestControllerError extends VolleyError {
    private final GuestControllerResponse response;

    public GuestControllerError(String errorCode) {
        super(errorCode);
        this.response = null;
    }

    public GuestControllerError(VolleyError cause, GuestControllerResponse response) {
        super(cause.networkResponse);
        this.response = response;
    }

    @Override
    public String getMessage() {
        return response != null ? response.getErrorCodes() : super.getMessage();
    }

    public GuestControllerResponse getResponse() {
        return response;
    }
}
