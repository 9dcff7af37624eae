package com.evtetec.wdpro.httpclient.authentication;

import com.evtetec.wdpro.httpclient.authentication.model.UserBaseProfile;

import java.io.IOException;

/**
 * Builds the app's user data for a signed-in guest, and renews the guest's JWT tokens.
 */
public interface UserDataProvider<T> {

	T provideUserData(UserBaseProfile baseProfile, String authToken) throws IOException;

	String refreshJwtToken(String swid, String accessToken, String jwtTokenName) throws IOException;
}
