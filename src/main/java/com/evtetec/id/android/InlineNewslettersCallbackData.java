package com.evtetec.id.android;

/**
 * The answer of DIDSession.setInlineNewsletters: 37 when the choices were saved, 38 with the
 * error otherwise.
 */
public class InlineNewslettersCallbackData extends DIDResponse {
    public InlineNewslettersCallbackData(int responseCode, DIDRequest request) {
        super(responseCode, request);
    }

    public InlineNewslettersCallbackData(int responseCode, DIDRequest request, DIDException error) {
        super(responseCode, request, error);
    }
}
