package com.evtetec.wdpro.park.httpclient.authentication;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationService;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * The app's account authenticator service: the system binds to it for the guest account's tokens,
 * which the app's {@link AuthenticationManager} keeps.
 */
public class ParkAuthenticationService extends AuthenticationService {

	@Inject
	AuthenticationManager authManager;

	@Override
	public void onCreate() {
		AndroidInjection.inject(this);
		super.onCreate();
	}

	@Override
	public AuthenticationManager getAuthenticationManager() {
		return authManager;
	}
}
