package com.evtetec.wdpro.httpclient.authentication.model;

/**
 * The state of a guest access token: its time to live, that of its refresh token, how long it
 * stays high trust (seconds), or the error why there is none.
 */
public class AccessTokenStatus {

	private final String accessToken;
	private final int accessTokenTTL;
	private final int refreshTokenTTL;
	private final int highTrustRemainingSeconds;
	private final String error;

	public AccessTokenStatus(String accessToken, int accessTokenTTL, int refreshTokenTTL,
			int highTrustRemainingSeconds, String error) {
		this.accessToken = accessToken;
		this.accessTokenTTL = accessTokenTTL;
		this.refreshTokenTTL = refreshTokenTTL;
		this.highTrustRemainingSeconds = highTrustRemainingSeconds;
		this.error = error;
	}

	public AccessTokenStatus(String accessToken, String error) {
		this(accessToken, 0, 0, 0, error);
	}

	public String getAccessToken() {
		return accessToken;
	}

	public int getAccessTokenTTL() {
		return accessTokenTTL;
	}

	public int getRefreshTokenTTL() {
		return refreshTokenTTL;
	}

	public String getError() {
		return error;
	}

	public int getHighTrustExpiresIn() {
		return highTrustRemainingSeconds;
	}

	public boolean isHighTrust() {
		return error == null && highTrustRemainingSeconds > 0;
	}
}
