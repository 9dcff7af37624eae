// Stand-in for the OneID sign-in SDK (com.evtetec.id.android), which no registry serves. Sign-in
// is not rebuilt here: see OneID.java.
package com.evtetec.id.android;

public final class TokenCallbackData {
    private final Token token;
    private final OneIDError error;

    public TokenCallbackData(Token token, OneIDError error) {
        this.token = token;
        this.error = error;
    }

    public Token getToken() {
        return token;
    }

    public OneIDError getError() {
        return error;
    }
}
