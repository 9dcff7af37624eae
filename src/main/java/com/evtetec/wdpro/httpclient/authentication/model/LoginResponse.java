package com.evtetec.wdpro.httpclient.authentication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The token service's answer to a guest login or a token refresh.
 */
public class LoginResponse implements Serializable {

	@SerializedName("access_token")
	private String accessToken;

	@SerializedName("refresh_token")
	private String refreshToken;

	@SerializedName("expires_in")
	private long expiresIn;

	private String swid;

	private ServiceError error;

	public String getAccessToken() {
		return accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public long getExpiresIn() {
		return expiresIn;
	}

	public String getSwid() {
		return swid;
	}

	public ServiceError getError() {
		return error;
	}
}
