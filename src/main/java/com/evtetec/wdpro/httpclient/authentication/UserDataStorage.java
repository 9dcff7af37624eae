package com.evtetec.wdpro.httpclient.authentication;

import com.evtetec.wdpro.httpclient.SessionEvent;

/**
 * Keeps the signed-in guest's data, the cached compact profile and the pending session event.
 */
public interface UserDataStorage {

	UserData getUserData();

	void storeUserData(UserData userData);

	void deleteUserData();

	void storeCompactProfile(Object compactProfile);

	Object getCompactProfile(Class<?> type);

	void deleteCompactProfile();

	SessionEvent getSessionEvent();

	void setSessionEvent(SessionEvent sessionEvent);

	void resetSessionEvent();
}
