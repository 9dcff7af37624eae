// The OneID sign-in API (see OneID.java): the session's logout and token refresh events.
package com.evtetec.id.android;

public interface OneIDListener {
    void onLogout();

    void onTokenRefreshFailure();

    void onTokenRefreshSuccess();
}
