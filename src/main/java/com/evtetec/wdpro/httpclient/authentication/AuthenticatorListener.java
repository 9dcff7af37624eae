package com.evtetec.wdpro.httpclient.authentication;

/**
 * Told by the {@link AuthenticationManager} when a request needs a signed-in guest and when new
 * user data was stored.
 */
public interface AuthenticatorListener {

	void showSignIn();

	void onNewUserData();
}
