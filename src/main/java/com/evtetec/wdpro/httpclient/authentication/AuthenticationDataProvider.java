package com.evtetec.wdpro.httpclient.authentication;

import com.evtetec.wdpro.httpclient.authentication.model.AccessTokenStatus;

/**
 * What the app's sign-in (the profile module) knows about the signed-in guest.
 */
public interface AuthenticationDataProvider {

	boolean isUserLoggedIn();

	String provideUserSwid();

	String provideAuthZJwtToken();

	default boolean isSSOEnabled() {
		return false;
	}

	/**
	 * The guest access token of the sign-in, or null when the sign-in holds none.
	 */
	default String provideAccessToken() {
		return null;
	}

	default String provideRefreshToken() {
		return null;
	}

	default AccessTokenStatus provideAccessTokenStatus(String accessToken) {
		return new AccessTokenStatus(accessToken, accessToken == null ? "missing_token" : null);
	}
}
