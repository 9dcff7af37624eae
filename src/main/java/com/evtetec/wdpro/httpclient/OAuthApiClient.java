package com.evtetec.wdpro.httpclient;

import com.evtetec.wdpro.httpclient.authentication.AuthConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * An {@link HttpApiClient} whose requests carry the OAuth token that they ask for: the public
 * token of the app or the guest token of the signed-in user, both from the
 * {@link AuthenticationManager}. A 401 answer drops the token that was sent and repeats the request
 * once with a new one.
 */
public class OAuthApiClient extends HttpApiClient {

	private final AuthenticationManager authenticationManager;

	@Inject
	public OAuthApiClient(AuthenticationManager authenticationManager, HttpApiClient httpApiClient, AuthConfig authConfig) {
		this(authenticationManager, httpApiClient);
	}

	public OAuthApiClient(AuthenticationManager authenticationManager, HttpApiClient httpApiClient) {
		super(httpApiClient);
		this.authenticationManager = Preconditions.checkNotNull(authenticationManager);
	}

	@Override
	protected List<Interceptor> authenticationInterceptors(Authentication authentication) {
		List<Interceptor> interceptors = new ArrayList<>();
		if (authentication != Authentication.NONE) {
			interceptors.add(new TokenInterceptor(authentication));
		}
		return interceptors;
	}

	private class TokenInterceptor implements Interceptor {

		private final Authentication authentication;
		private String token;
		private boolean retry;

		TokenInterceptor(Authentication authentication) {
			this.authentication = authentication;
		}

		@Override
		public void intercept(Request<?> request) throws InterceptException {
			try {
				token = authentication == Authentication.PUBLIC ? authenticationManager.getPublicToken()
						: authenticationManager.getGuestToken();
			} catch (IOException e) {
				throw new InterceptException(e);
			}
			request.putHeader("Authorization", "BEARER " + token);
		}

		@Override
		public boolean interceptResponse(int responseStatusCode) {
			return responseStatusCode == 401;
		}

		@Override
		public void intercept(Response<?> response) {
			// only the first 401 is retried: a second one means the new token is refused as well
			retry = !retry && token != null;
			if (retry) {
				authenticationManager.invalidateAuthToken(authentication == Authentication.PUBLIC, token);
			}
		}

		@Override
		public boolean shouldRetryRequest() {
			return retry;
		}
	}
}
