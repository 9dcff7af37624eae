package com.evtetec.wdpro.httpclient.authentication;

/**
 * The OAuth grants that the app asks the token service for.
 */
public class AuthConfig {

	private final String publicGrantType;

	public AuthConfig() {
		this("client_credentials");
	}

	public AuthConfig(String publicGrantType) {
		this.publicGrantType = publicGrantType;
	}

	public String getPublicGrantType() {
		return publicGrantType;
	}
}
