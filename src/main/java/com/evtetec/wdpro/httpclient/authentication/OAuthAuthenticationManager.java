/*
 * Adds no behaviour of its own. The constructor passes every collaborator straight to
 * AuthenticationManager, so instances act exactly as that base class does.
 */
package com.evtetec.wdpro.httpclient.authentication;

import android.content.Context;

import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper;

/**
 * The name the app module extends: the {@link AuthenticationManager} of the OAuth token flow.
 */
public class OAuthAuthenticationManager extends AuthenticationManager {

	/**
	 * Takes the base class's eight collaborators in the base constructor's order, so subclasses in
	 * the app module build it the same way.
	 */
	public OAuthAuthenticationManager(Context context, DisneyAccountManager disneyAccountManager, AuthEnvironment environment,
			AuthenticationApiClient authApiClient, AuthenticatorListener authListener,
			AuthenticationDataProvider authenticationDataProvider, UserDataProvider<?> userDataProvider,
			AuthenticationAnalyticsHelper analyticsHelper) {
		super(context, disneyAccountManager, environment, authApiClient, authListener, authenticationDataProvider,
				userDataProvider, analyticsHelper);
	}
}
