package com.evtetec.wdpro.httpclient.authentication;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper;
import com.google.common.base.Optional;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * The guest account on this device: its OAuth tokens (public, guest, refresh), its JWT tokens, the
 * apps that share it and, through the {@link UserDataStorage}, the guest's user data.
 */
public class DisneyAccountManager {

	public static final String ACCOUNT_TYPE = "com.evtetec.android.guest";

	private static final String PREFERENCES = "com.evtetec.wdpro.httpclient.authentication.account";
	private static final String TOKEN = "token.";
	private static final String JWT = "jwt.";
	private static final String APPLICATIONS = "applications";

	private final Context context;
	private final SharedPreferences tokens;
	private final AuthenticatorListener authenticatorListener;
	private final AuthenticationAnalyticsHelper analyticsHelper;
	private final UserDataStorage userDataStorage;

	@Inject
	public DisneyAccountManager(Context context, AuthConfig authConfig, AuthenticatorListener authenticatorListener,
			AuthenticationAnalyticsHelper analyticsHelper, UserDataStorage userDataStorage) {
		this.context = context.getApplicationContext();
		this.tokens = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		this.authenticatorListener = authenticatorListener;
		this.analyticsHelper = analyticsHelper;
		this.userDataStorage = userDataStorage;
	}

	public Optional<String> peekAuthToken(String tokenType) {
		return Optional.fromNullable(tokens.getString(TOKEN + tokenType, null));
	}

	public void setAuthToken(String tokenType, String token) {
		tokens.edit().putString(TOKEN + tokenType, token).apply();
	}

	/**
	 * Drops the token of that type only if it is still the given one (a newer one stays).
	 */
	public void invalidateAuthToken(String tokenType, String token) {
		if (token != null && token.equals(tokens.getString(TOKEN + tokenType, null))) {
			tokens.edit().remove(TOKEN + tokenType).apply();
		}
	}

	public void setJwtToken(String name, String token) {
		tokens.edit().putString(JWT + name, token).apply();
	}

	public String getJwtToken(String name) {
		return tokens.getString(JWT + name, null);
	}

	public UserData getUserData() {
		return userDataStorage.getUserData();
	}

	public void saveUserData(UserData userData) {
		userDataStorage.storeUserData(userData);
		Set<String> apps = new HashSet<>(tokens.getStringSet(APPLICATIONS, new HashSet<String>()));
		apps.add(context.getPackageName());
		tokens.edit().putStringSet(APPLICATIONS, apps).apply();
		authenticatorListener.onNewUserData();
	}

	public Set<String> getApplications() {
		return tokens.getStringSet(APPLICATIONS, new HashSet<String>());
	}

	/**
	 * An app that shared the account was removed; once no app uses it, the account is cleared.
	 */
	public void removeApplicationFromAccount(String packageName) {
		Set<String> apps = new HashSet<>(getApplications());
		if (apps.remove(packageName)) {
			tokens.edit().putStringSet(APPLICATIONS, apps).apply();
			if (apps.isEmpty()) {
				clearAccount();
			}
		}
	}

	/**
	 * Forgets the guest: every token but the public one, and the user data.
	 */
	public void clearAccount() {
		String publicToken = tokens.getString(TOKEN + AuthenticationManager.PUBLIC_TOKEN, null);
		tokens.edit().clear().putString(TOKEN + AuthenticationManager.PUBLIC_TOKEN, publicToken).apply();
		userDataStorage.deleteUserData();
	}

	/**
	 * Whether this app is refused access to the device's accounts.
	 */
	public boolean hasSecurityExceptions() {
		try {
			AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE);
			return false;
		} catch (SecurityException e) {
			analyticsHelper.trackAuthenticationFailure(e);
			return true;
		}
	}

	public void showSignIn() {
		authenticatorListener.showSignIn();
	}
}
