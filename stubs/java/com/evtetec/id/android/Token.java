// Stand-in for the OneID sign-in SDK (com.evtetec.id.android), which no registry serves. Sign-in
// is not rebuilt here: see OneID.java. The guest data as the SDK hands it out.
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
