package com.evtetec.id.android.guestcontroller;

import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.Arrays;
import java.util.List;

/**
 * The guest controller's error codes that end the guest's session: the tokens are no longer
 * valid, so the SDK logs the guest out.
 */
@DIDInternalElement
public final class GuestControllerErrorCode {
    private static final List<String> CRITICAL_ERRORS = Arrays.asList(
            "AUTHORIZATION_INVALID_OR_EXPIRED_TOKEN",
            "AUTHORIZATION_INVALID_REFRESH_TOKEN");

    private GuestControllerErrorCode() {
    }

    public static boolean isInCriticalErrors(String errorCode) {
        return errorCode != null && CRITICAL_ERRORS.contains(errorCode);
    }
}
