// The OneID sign-in API's token (see OneID.java): the SDK session's DIDToken in the form the app reads.
package com.evtetec.id.android;

public class Token {
    private Long accessExp;
    private String accessToken;
    private Long accessTokenTTL;
    private String authenticator;
    private String clickbackType;
    private String clientId;
    private Long highTrustExp;
    private Long highTrustTTL;
    private Long iat;
    private String idToken;
    private Long initialGrantInChain;
    private String loginValue;
    private Long refreshExp;
    private String refreshToken;
    private Long refreshTokenTTL;
    private String scope;
    private String sessionTransferKey;
    private String swid;

    /**
     * Built by OneID.getToken from the session's DIDToken and the configured client ID, so token
     * must not be null. The three time fields go through time(), and the refresh expiration is
     * converted separately, while the TTLs are cast straight to long.
     */
    Token(DIDToken token, String clientId) {
        accessExp = time(token.getExpires());
        accessToken = token.getAccessToken();
        accessTokenTTL = (long) token.getTTL();
        authenticator = token.getAuthenticator();
        this.clientId = clientId;
        highTrustExp = time(token.getHighTrust());
        // TTLs do not go through time(), so a negative TTL stays a number instead of becoming
        // null.
        highTrustTTL = (long) token.getHighTrustTTL();
        iat = time(token.getCreated());
        idToken = token.getIdToken();
        initialGrantInChain = time(token.getInitialGrantTime());
        // The null check comes first because toUnixTime is only given a value that exists; a
        // converted result that is negative still becomes null through time().
        refreshExp = token.getRefreshTokenExpiration() == null ? null : time(DIDUtils.toUnixTime(token.getRefreshTokenExpiration()));
        refreshToken = token.getRefreshToken();
        refreshTokenTTL = (long) token.getRefreshTTL();
        scope = token.getScope();
        swid = token.getSWID();
    }

    // The token's times are -1 when it has none.
    private static Long time(long value) {
        return value < 0 ? null : value;
    }

    public Long getAccessExp() {
        return accessExp;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Long getAccessTokenTTL() {
        return accessTokenTTL;
    }

    public String getAuthenticator() {
        return authenticator;
    }

    public String getClickbackType() {
        return clickbackType;
    }

    public String getClientId() {
        return clientId;
    }

    public Long getHighTrustExp() {
        return highTrustExp;
    }

    public Long getHighTrustTTL() {
        return highTrustTTL;
    }

    public Long getIat() {
        return iat;
    }

    public String getIdToken() {
        return idToken;
    }

    public Long getInitialGrantInChain() {
        return initialGrantInChain;
    }

    public String getLoginValue() {
        return loginValue;
    }

    public Long getRefreshExp() {
        return refreshExp;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public Long getRefreshTokenTTL() {
        return refreshTokenTTL;
    }

    public String getScope() {
        return scope;
    }

    public String getSessionTransferKey() {
        return sessionTransferKey;
    }

    public String getSwid() {
        return swid;
    }
}
