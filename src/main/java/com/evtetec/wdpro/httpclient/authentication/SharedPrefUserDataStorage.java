/*
 * Persists the signed-in guest in one private SharedPreferences file: swid, email, the app's data
 * object as Gson JSON together with its runtime class name, a Gson-serialised compact profile and
 * the pending session event. getUserData treats the swid as the marker of a stored guest, then
 * rebuilds the data object by loading the recorded class and parsing the JSON into it. A missing
 * or unreadable data part yields a UserData with null data, not an error. deleteUserData leaves
 * the compact profile and session event in place; they have their own delete and reset calls.
 */
package com.evtetec.wdpro.httpclient.authentication;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.wdpro.httpclient.SessionEvent;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * {@link UserDataStorage} in the app's SharedPreferences, as JSON. The user data object is kept
 * with its class name so that it reads back as the same type.
 */
public class SharedPrefUserDataStorage implements UserDataStorage {

	private static final String PREFERENCES = "com.evtetec.wdpro.httpclient.authentication.user_data";
	private static final String KEY_SWID = "swid";
	private static final String KEY_EMAIL = "email";
	private static final String KEY_DATA = "data";
	private static final String KEY_DATA_CLASS = "data_class";
	private static final String KEY_COMPACT_PROFILE = "compact_profile";
	private static final String KEY_SESSION_EVENT = "session_event";

	private final SharedPreferences preferences;
	private final Gson gson = new Gson();

	public SharedPrefUserDataStorage(Context context) {
		preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	@Override
	public UserData getUserData() {
		String swid = preferences.getString(KEY_SWID, null);
		// No swid means no stored guest, even if email or data keys remain.
		if (swid == null) {
			return null;
		}
		Object data = null;
		String dataClass = preferences.getString(KEY_DATA_CLASS, null);
		if (dataClass != null) {
			try {
				// The stored class name must still resolve on the classpath and the JSON must fit
				// that class; otherwise the catch below keeps the guest without data.
				data = gson.fromJson(preferences.getString(KEY_DATA, null), Class.forName(dataClass));
			} catch (ClassNotFoundException | JsonParseException e) {
				data = null;
			}
		}
		return new UserData(swid, preferences.getString(KEY_EMAIL, null), data);
	}

	@Override
	public void storeUserData(UserData userData) {
		Object data = userData.getData();
		preferences.edit()
				.putString(KEY_SWID, userData.getSwid())
				.putString(KEY_EMAIL, userData.getEmail())
				.putString(KEY_DATA, data == null ? null : gson.toJson(data))
				.putString(KEY_DATA_CLASS, data == null ? null : data.getClass().getName())
				.apply();
	}

	@Override
	public void deleteUserData() {
		preferences.edit().remove(KEY_SWID).remove(KEY_EMAIL).remove(KEY_DATA).remove(KEY_DATA_CLASS).apply();
	}

	@Override
	public void storeCompactProfile(Object compactProfile) {
		preferences.edit().putString(KEY_COMPACT_PROFILE, gson.toJson(compactProfile)).apply();
	}

	@Override
	public Object getCompactProfile(Class<?> type) {
		String json = preferences.getString(KEY_COMPACT_PROFILE, null);
		try {
			return json == null ? null : gson.fromJson(json, type);
		} catch (JsonParseException e) {
			return null;
		}
	}

	@Override
	public void deleteCompactProfile() {
		preferences.edit().remove(KEY_COMPACT_PROFILE).apply();
	}

	@Override
	public SessionEvent getSessionEvent() {
		// Defaults to GENERIC when nothing was set; valueOf throws if the stored name matches no
		// SessionEvent constant.
		return SessionEvent.valueOf(preferences.getString(KEY_SESSION_EVENT, SessionEvent.GENERIC.name()));
	}

	@Override
	public void setSessionEvent(SessionEvent sessionEvent) {
		preferences.edit().putString(KEY_SESSION_EVENT, sessionEvent.name()).apply();
	}

	@Override
	public void resetSessionEvent() {
		setSessionEvent(SessionEvent.GENERIC);
	}
}
