package com.evtetec.wdpro.httpclient.authentication;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;

import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper;
import com.evtetec.wdpro.httpclient.authentication.model.AccessTokenStatus;
import com.evtetec.wdpro.httpclient.authentication.model.UserBaseProfile;
import com.google.common.base.Optional;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Keeps the app's OAuth tokens and the signed-in guest. Tokens come through the account
 * {@link Authenticator}: a missing public token is fetched from the token service, a missing guest
 * token is renewed with the refresh token. A request that needs a guest token while nobody is
 * signed in asks the {@link AuthenticatorListener} to show the sign-in and waits until the sign-in
 * continues or drops the pending requests.
 */
public class AuthenticationManager {

	public static final String PUBLIC_TOKEN = "com.evtetec.wdpro.android.mdx.public";
	public static final String GUEST_TOKEN = "com.evtetec.wdpro.android.mdx.guest";
	public static final String GUEST_REFRESH_TOKEN = "com.evtetec.wdpro.android.mdx.guest.refresh";

	private final DisneyAccountManager accountManager;
	private final AuthenticationApiClient authenticationApiClient;
	private final AuthenticatorListener authListener;
	private final AuthenticationDataProvider authenticationDataProvider;
	private final UserDataProvider<?> userDataProvider;
	private final AuthenticationAnalyticsHelper analyticsHelper;
	private final Authenticator authenticator;
	private final List<PendingRequest> pendingRequests = new ArrayList<>();

	public AuthenticationManager(Context context, DisneyAccountManager disneyAccountManager, AuthEnvironment environment,
			AuthenticationApiClient authApiClient, AuthenticatorListener authListener,
			AuthenticationDataProvider authenticationDataProvider, UserDataProvider<?> userDataProvider,
			AuthenticationAnalyticsHelper analyticsHelper) {
		this.accountManager = disneyAccountManager;
		this.authenticationApiClient = authApiClient;
		this.authListener = authListener;
		this.authenticationDataProvider = authenticationDataProvider;
		this.userDataProvider = userDataProvider;
		this.analyticsHelper = analyticsHelper;
		this.authenticator = new Authenticator(context, this);
	}

	public AuthenticationApiClient getAuthenticationApiClient() {
		return authenticationApiClient;
	}

	public Optional<String> peekAuthToken(String tokenType) {
		return accountManager.peekAuthToken(tokenType);
	}

	public void setAuthToken(String tokenType, String token) {
		accountManager.setAuthToken(tokenType, token);
	}

	/**
	 * Clears the public, guest and refresh tokens.
	 */
	public void invalidateTokens() {
		accountManager.setAuthToken(PUBLIC_TOKEN, null);
		accountManager.setAuthToken(GUEST_TOKEN, null);
		accountManager.setAuthToken(GUEST_REFRESH_TOKEN, null);
	}

	/**
	 * A token that the server refused: the next request gets a new one.
	 */
	public void invalidateAuthToken(boolean publicToken, String token) {
		accountManager.invalidateAuthToken(publicToken ? PUBLIC_TOKEN : GUEST_TOKEN, token);
	}

	public String getPublicToken() throws IOException {
		String token = requestToken(PUBLIC_TOKEN);
		if (token == null) {
			throw new IOException("Public authentication failed");
		}
		return token;
	}

	/**
	 * The guest token of the sign-in, else the stored or renewed one. Without any, the sign-in is
	 * shown and the calling (background) thread waits for it.
	 */
	public String getGuestToken() throws IOException {
		String token = currentGuestToken();
		if (token != null) {
			return token;
		}
		PendingRequest pending = new PendingRequest();
		synchronized (pendingRequests) {
			pendingRequests.add(pending);
		}
		authListener.showSignIn();
		if (!pending.await()) {
			throw new IOException("Guest authentication is required and the sign-in was not completed");
		}
		token = currentGuestToken();
		if (token == null) {
			throw new IOException("Guest authentication failed");
		}
		return token;
	}

	private String currentGuestToken() throws IOException {
		String token = authenticationDataProvider == null ? null : authenticationDataProvider.provideAccessToken();
		return token != null ? token : requestToken(GUEST_TOKEN);
	}

	private String requestToken(String tokenType) throws IOException {
		try {
			Bundle result = authenticator.getAuthToken(null, new Account(accountName(), DisneyAccountManager.ACCOUNT_TYPE),
					tokenType, null);
			return result.getString(AccountManager.KEY_AUTHTOKEN);
		} catch (NetworkErrorException e) {
			analyticsHelper.trackAuthenticationFailure(e);
			throw new IOException(e);
		}
	}

	private String accountName() {
		UserData userData = accountManager.getUserData();
		return userData != null && userData.getSwid() != null ? userData.getSwid() : DisneyAccountManager.ACCOUNT_TYPE;
	}

	/**
	 * Resumes the requests that wait for the sign-in.
	 */
	public void continuePendingRequest() {
		releasePendingRequests(true);
	}

	/**
	 * Fails the requests that wait for the sign-in.
	 */
	public void removePendingRequests() {
		releasePendingRequests(false);
	}

	private void releasePendingRequests(boolean signedIn) {
		synchronized (pendingRequests) {
			for (PendingRequest pending : pendingRequests) {
				pending.release(signedIn);
			}
			pendingRequests.clear();
		}
	}

	public boolean isUserAuthenticated() {
		return accountManager.getUserData() != null
				&& (peekAuthToken(GUEST_TOKEN).isPresent() || peekAuthToken(GUEST_REFRESH_TOKEN).isPresent());
	}

	public String getUserSwid() {
		UserData userData = accountManager.getUserData();
		if (userData != null) {
			return userData.getSwid();
		}
		return authenticationDataProvider == null ? null : authenticationDataProvider.provideUserSwid();
	}

	public String getLoggedInUserSwid() {
		return isUserAuthenticated() ? getUserSwid() : null;
	}

	public String getUserEmail() {
		UserData userData = accountManager.getUserData();
		return userData == null ? null : userData.getEmail();
	}

	@SuppressWarnings("unchecked")
	public <T> T getUserData() {
		UserData userData = accountManager.getUserData();
		return userData == null ? null : (T) userData.getData();
	}

	/**
	 * Stores the guest who signed in.
	 */
	public void saveUserData(String swid, String email, Object data) {
		accountManager.saveUserData(new UserData(swid, email, data));
	}

	/**
	 * Replaces the user data object of the signed-in guest; without one, nothing is stored.
	 */
	public void updateUserData(Object data) {
		UserData userData = accountManager.getUserData();
		if (userData != null) {
			userData.setData(data);
			accountManager.saveUserData(userData);
		}
	}

	/**
	 * Rebuilds the user data of the signed-in guest from the services, starting from the cached
	 * one (or from the swid alone), and stores it. Null when nobody is signed in.
	 */
	public Object refreshUserData(Object cached) throws IOException {
		UserData userData = accountManager.getUserData();
		if (userData == null || userDataProvider == null) {
			return null;
		}
		UserBaseProfile baseProfile = cached instanceof UserBaseProfile ? (UserBaseProfile) cached
				: new UserBaseProfile.Builder().swid(userData.getSwid()).build();
		Object refreshed = userDataProvider.provideUserData(baseProfile, getGuestToken());
		userData.setData(refreshed);
		accountManager.saveUserData(userData);
		return refreshed;
	}

	/**
	 * Signs the guest out: the guest tokens, JWT tokens and user data go; the public token stays.
	 */
	public void logout() {
		accountManager.clearAccount();
		removePendingRequests();
	}

	public void setJwtToken(String name, String token) {
		accountManager.setJwtToken(name, token);
	}

	/**
	 * The stored JWT of that name; when there is none, it is fetched for the signed-in guest.
	 */
	public String getJwtToken(String name) throws IOException {
		String jwt = accountManager.getJwtToken(name);
		String swid = getLoggedInUserSwid();
		if (jwt == null && swid != null && userDataProvider != null) {
			jwt = userDataProvider.refreshJwtToken(swid, getGuestToken(), name);
			accountManager.setJwtToken(name, jwt);
		}
		return jwt;
	}

	public String getAuthZJwtToken() {
		return authenticationDataProvider == null ? null : authenticationDataProvider.provideAuthZJwtToken();
	}

	/**
	 * The guest token for that account; null when nobody is signed in. With notifyAuthFailure the
	 * sign-in is shown in that case.
	 */
	public String getAuthToken(String accountType, String swid, boolean notifyAuthFailure) throws IOException {
		String token = currentGuestToken();
		if (token == null && notifyAuthFailure) {
			authListener.showSignIn();
		}
		return token;
	}

	public AccessTokenStatus getAccessTokenStatus(String accessToken) {
		if (authenticationDataProvider != null) {
			return authenticationDataProvider.provideAccessTokenStatus(accessToken);
		}
		return new AccessTokenStatus(accessToken, accessToken == null ? "missing_token" : null);
	}

	/**
	 * The status of the current guest token, or null when there is none.
	 */
	public AccessTokenStatus getGuestAuthTokenStatus() {
		try {
			String token = currentGuestToken();
			return token == null ? null : getAccessTokenStatus(token);
		} catch (IOException e) {
			return null;
		}
	}

	public boolean hasSecurityExceptions() {
		return accountManager.hasSecurityExceptions();
	}

	public void removeApplicationFromAccount(String packageName) {
		accountManager.removeApplicationFromAccount(packageName);
	}

	private static final class PendingRequest {
		private final CountDownLatch latch = new CountDownLatch(1);
		private volatile boolean signedIn;

		void release(boolean signedIn) {
			this.signedIn = signedIn;
			latch.countDown();
		}

		boolean await() {
			try {
				latch.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
			return signedIn;
		}
	}
}
