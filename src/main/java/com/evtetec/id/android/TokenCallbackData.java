package com.evtetec.id.android;

/**
 * What a token request hands its OneIDCallback. Two callers build it: the OneID sign-in API that
 * the app's LightBox session uses (a Token or a OneIDError), and this SDK's DIDSession.getToken
 * (its response code: 39 with the guest's token, 40 with the exception, 4 when nobody is
 * logged in).
 */
public final class TokenCallbackData {
    private final Token token;
    private final OneIDError error;
    private final int responseCode;
    private final DIDToken didToken;
    private final Exception exception;

    public TokenCallbackData(Token token, OneIDError error) {
        this(token, error, 0, null, null);
    }

    public TokenCallbackData(int responseCode) {
        this(null, null, responseCode, null, null);
    }

    public TokenCallbackData(int responseCode, DIDToken didToken) {
        this(null, null, responseCode, didToken, null);
    }

    public TokenCallbackData(int responseCode, Exception exception) {
        this(null, null, responseCode, null, exception);
    }

    private TokenCallbackData(Token token, OneIDError error, int responseCode, DIDToken didToken, Exception exception) {
        this.token = token;
        this.error = error;
        this.responseCode = responseCode;
        this.didToken = didToken;
        this.exception = exception;
    }

    public Token getToken() {
        return token;
    }

    public OneIDError getError() {
        return error;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public DIDToken getDIDToken() {
        return didToken;
    }

    public Exception getException() {
        return exception;
    }
}
