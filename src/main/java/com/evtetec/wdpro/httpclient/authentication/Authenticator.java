/*
 * Answers Android account-manager requests for a public token type and a guest token type, and
 * stores tokens through the AuthenticationManager. getAuthToken returns a cached token when one is
 * present. Otherwise it fetches a public token from the API client, or trades the stored guest
 * refresh token for a new guest token and refresh token, and stores the results back. Any other
 * token type gets an error bundle. The remaining AbstractAccountAuthenticator callbacks return
 * null, a fixed answer, or throw.
 */
package com.evtetec.wdpro.httpclient.authentication;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.httpclient.authentication.model.LoginResponse;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.io.IOException;

import org.json.JSONException;

class Authenticator extends AbstractAccountAuthenticator {
	private AuthenticationApiClient authenticationApiClient;
	private AuthenticationManager authManager;

	public Authenticator(Context ctx, AuthenticationManager authenticationManager) {
		super(ctx);
		Preconditions.checkNotNull(ctx);
		Preconditions.checkNotNull(authenticationManager);
		// The API client is taken from the manager once and reused for every network call.
		authenticationApiClient = authenticationManager.getAuthenticationApiClient();
		this.authManager = authenticationManager;
	}

	@Override
	public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
		DLog.i("addAccount()");
		return null;
	}

	@Override
	public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
		DLog.i("confirmCredentials()");
		return null;
	}

	@Override
	public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
		DLog.i("editProperties()");
		throw new UnsupportedOperationException();
	}

	@Override
	public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle loginOptions) throws NetworkErrorException {
		DLog.d("Authenticator getAuthToken");
		Bundle result;
		// Only these two types are served here, so any other type, including the guest refresh
		// type, reaches the error branch at the end.
		if (("com.evtetec.wdpro.android.mdx.public".equals(authTokenType)) || ("com.evtetec.wdpro.android.mdx.guest".equals(authTokenType))) {
			Optional<String> authToken = authManager.peekAuthToken(authTokenType);
			if (authToken.isPresent()) {
				result = returnAuthTokenBundle(authToken.get(), account, authTokenType);
			} else {
				if (authTokenType.equals("com.evtetec.wdpro.android.mdx.public")) {
					try {
						// getPublicToken also stores the new token, so a later request is answered
						// from the cache.
						result = returnAuthTokenBundle(getPublicToken(), account, authTokenType);
						return result;
					} catch (IOException e) {
						// After a logged failure, control falls through to the bundle with a null
						// KEY_INTENT below, and tokens are not invalidated on this path.
						DLog.e(e, "Error during public authentication.");
					} catch (JSONException e) {
						DLog.e(e, "Error while parsing public authentication response.");
					}
				} else if (authTokenType.equals("com.evtetec.wdpro.android.mdx.guest")) {
					Optional<String> refreshGuestToken = authManager.peekAuthToken("com.evtetec.wdpro.android.mdx.guest.refresh");
					if (refreshGuestToken.isPresent()) {
						DLog.d("Authenticator getAuthToken, refresh token present, attempt to refresh");
						try {
							result = returnAuthTokenBundle(refreshGuestToken(refreshGuestToken.get()), account, authTokenType);
							return result;
						} catch (IOException e) {
							DLog.e(e, "Error while handling refreshToken");
						} catch (JSONException e) {
							DLog.e(e, "Error while parsing refreshToken");
						}
					} else {
						DLog.d("Authenticator getAuthToken, refresh token NOT present, will set AccountManager.KEY_INTENT to Bundle");
					}
					// This is reached when no refresh token is stored or when the refresh call
					// failed. Tokens are invalidated through the manager before the fallback
					// bundle is returned.
					authManager.invalidateTokens();
				}
				result = new Bundle();
				// The fallback bundle carries the KEY_INTENT key with a null value and no token.
				result.putParcelable(AccountManager.KEY_INTENT, null);
			}
		} else {
			result = new Bundle();
			result.putString(AccountManager.KEY_ERROR_MESSAGE, "invalid authTokenType");
		}
		return result;
	}

	private String refreshGuestToken(String guestTokenRefresh) throws IOException, JSONException {
		Optional<String> authToken = authManager.peekAuthToken("com.evtetec.wdpro.android.mdx.public");
		// The refresh call needs a public token alongside the refresh token. A cached public token
		// is reused; otherwise a new one is fetched and stored first.
		String publicToken = authToken.isPresent() ? authToken.get() : getPublicToken();
		LoginResponse loginResponse = authenticationApiClient.refreshToken(publicToken, guestTokenRefresh);
		String guestToken = loginResponse.getAccessToken();

		authManager.setAuthToken("com.evtetec.wdpro.android.mdx.guest", guestToken);
		// The refresh token from the response replaces the stored one, so the next refresh uses
		// the newest value.
		authManager.setAuthToken("com.evtetec.wdpro.android.mdx.guest.refresh", loginResponse.getRefreshToken());
		return guestToken;
	}

	private String getPublicToken() throws IOException, JSONException {
		org.json.JSONObject loginResponse = authenticationApiClient.publicAuthentication();
		// getString throws a JSONException when access_token is absent, and getAuthToken catches
		// and logs it.
		String publicToken = loginResponse.getString("access_token");
		authManager.setAuthToken("com.evtetec.wdpro.android.mdx.public", publicToken);
		return publicToken;
	}

	private Bundle returnAuthTokenBundle(String authToken, Account account, String authType) {
		Bundle result = new Bundle();
		// The account name and type are copied from the request, so a null account throws here.
		result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
		result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
		result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
		return result;
	}

	@Override
	public String getAuthTokenLabel(String authTokenType) {
		DLog.i("getAuthTokenLabel()");
		return null;
	}

	@Override
	public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
		DLog.v("hasFeatures()");
		final Bundle result = new Bundle();
		// Always answers false, whatever features are requested.
		result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
		return result;
	}

	@Override
	public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle loginOptions) {
		DLog.v("updateCredentials()");
		return null;
	}

}
