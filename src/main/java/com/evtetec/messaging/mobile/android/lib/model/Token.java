package com.evtetec.messaging.mobile.android.lib.model;

/**
 * Access token of the AuthZ token endpoint, with the field names of its JSON answer; expires_in is
 * the lifetime in seconds.
 */
public class Token {
    private String access_token;
    private String token_type;
    private String expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getExpires_in() {
        return expires_in;
    }
}
