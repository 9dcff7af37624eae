/*
 * Supplies access tokens by reusing the one kept in CurrentTokenHolder until it stops being valid,
 * then requesting a new one from the AuthZ service with the OAuth client-credentials grant. The
 * client id and secret are read from the global configuration on each refresh. A reply other than
 * 200 is raised as an UmError.
 */
package com.evtetec.messaging.mobile.android.lib.webService.authz;

import com.evtetec.messaging.mobile.android.lib.config.UmConfiguration;
import com.evtetec.messaging.mobile.android.lib.hook.UmConfigurationHolder;
import com.evtetec.messaging.mobile.android.lib.model.Token;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.util.ResponseUtils;
import com.evtetec.messaging.mobile.android.lib.webService.TokenProvider;

import retrofit2.Call;
import retrofit2.Response;

public class AuthZTokenProvider implements TokenProvider {

	private AuthZWebServiceFactory authZWebServiceFactory;
	private CurrentTokenHolder currentTokenHolder;
	
	public AuthZTokenProvider(AuthZWebServiceFactory authZWebServiceFactory,
			CurrentTokenHolder currentTokenHolder) {
		this.authZWebServiceFactory = authZWebServiceFactory;
		this.currentTokenHolder = currentTokenHolder;
	}

	@Override
	public Token getToken() {
		// The holder is refreshed before the read below, so the returned token is always the
		// holder's. updateCurrentToken also recomputes the expiry time from the new token.
		if (!currentTokenHolder.isCurrentTokenValid()) {
			Token newToken = getNewToken();
			currentTokenHolder.updateCurrentToken(newToken);
		}
		return currentTokenHolder.getCurrentToken();
	}

	private Token getNewToken() {
		
		UmConfiguration umConfiguration = UmConfigurationHolder.getUmConfigurationProvider();
		String clientId = umConfiguration.getAuthzClientid();
		String clientSecret = umConfiguration.getAuthzClientSecret();

		AuthZWebService authZWebService = authZWebServiceFactory.getAuthZWebService();
		// The arguments are sent as the grant_type, scope, client_id and client_secret form
		// fields, in that order.
		Call<Token> newTokenCall = authZWebService.getNewToken("client_credentials", "RETURN_ALL_CLIENT_SCOPES", clientId, clientSecret);
		Response<Token> response = null;
		try {
			response = newTokenCall.execute();
		} catch (Exception e) {
			ResponseUtils.handleException(e);
		}
		// Any status other than 200, including other 2xx codes, becomes an UmError that names the
		// code.
		if (response.code() != 200) {
			throw new UmError("Got unexpected "+response.code()+" message from AuthZ");
		}
		return response.body();
	}

}
