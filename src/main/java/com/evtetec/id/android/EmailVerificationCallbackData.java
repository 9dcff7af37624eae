package com.evtetec.id.android;

/**
 * The answer of DIDSession.launchEmailVerification: the LightBox's email verification result,
 * or why it could not start.
 */
public class EmailVerificationCallbackData extends DIDResponse {
    public EmailVerificationCallbackData(int responseCode, DIDRequest request) {
        super(responseCode, request);
    }

    public EmailVerificationCallbackData(int responseCode, DIDRequest request, DIDException error) {
        super(responseCode, request, error);
    }
}
