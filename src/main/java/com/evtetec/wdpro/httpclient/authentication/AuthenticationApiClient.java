package com.evtetec.wdpro.httpclient.authentication;

import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.authentication.model.LoginResponse;

import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Calls the token endpoint of the authorization service: the app's public token and the renewal
 * of a guest token.
 */
public class AuthenticationApiClient {

	private final HttpApiClient httpApiClient;
	private final AuthEnvironment environment;
	private final AuthConfig authConfig;

	@Inject
	public AuthenticationApiClient(HttpApiClient httpApiClient, AuthEnvironment environment, AuthConfig authConfig) {
		this.httpApiClient = httpApiClient;
		this.environment = environment;
		this.authConfig = authConfig;
	}

	/**
	 * The token answer for the app itself (it holds "access_token").
	 */
	public JSONObject publicAuthentication() throws IOException {
		Map<String, String> form = new LinkedHashMap<>();
		form.put("grant_type", authConfig.getPublicGrantType());
		form.put("client_id", environment.getAuthzClientId());
		return httpApiClient.post(environment.getAuthzServiceUrl(), JSONObject.class)
				.appendEncodedPath("token")
				.setUrlEncodedContentType()
				.withBody(form)
				.acceptsJson()
				.withResponseDecoder(new Decoder.JsonDecoder())
				.execute()
				.getPayload();
	}

	/**
	 * Renews the guest token with its refresh token; the app authenticates with its public token.
	 */
	public LoginResponse refreshToken(String publicToken, String refreshToken) throws IOException {
		Map<String, String> form = new LinkedHashMap<>();
		form.put("grant_type", "refresh_token");
		form.put("refresh_token", refreshToken);
		form.put("client_id", environment.getAuthzClientId());
		return httpApiClient.post(environment.getAuthzServiceUrl(), LoginResponse.class)
				.appendEncodedPath("token")
				.withHeader("Authorization", "BEARER " + publicToken)
				.setUrlEncodedContentType()
				.withBody(form)
				.acceptsJson()
				.withResponseDecoder(new Decoder.GsonDecoder())
				.execute()
				.getPayload();
	}
}
