/*
 * Narrows the base manager's user data to a UserMinimumProfile, and treats any other stored value
 * as a signed-out state. getUserData logs out whenever the base value is not that type.
 * isUserAuthenticated needs both the base check and a usable profile, so asking whether someone is
 * authenticated can itself trigger a logout.
 */
package com.evtetec.wdpro.park.httpclient.authentication;

import android.content.Context;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider;
import com.evtetec.wdpro.service.model.UserMinimumProfile;

import javax.inject.Inject;

public class ParkAuthenticationManager extends AuthenticationManager {

	@Inject
	public ParkAuthenticationManager(final Context context, final AuthenticationApiClient authApiClient,
			final AuthenticatorHandler authListener, final UserMinimumProfileProvider userMinimumProfileProvider) {
		super(context, authApiClient, authListener, userMinimumProfileProvider);
	}

	@Override
	public UserMinimumProfile getUserData() {
		// instanceof is also false for null, so a missing profile takes the logout path too.
		if (super.getUserData() instanceof UserMinimumProfile) {
			return (UserMinimumProfile) super.getUserData();
		}
		logout();
		return null;
	}

	@Override
	public boolean isUserAuthenticated() {
		return super.isUserAuthenticated() && getUserData() != null;
	}

}
