package com.evtetec.id.android;

/**
 * What an app hears from its DIDSession: the results of LightBox requests and the session's
 * changes (reauthentication, logout, forced token refreshes).
 */
public interface DIDSessionDelegate {
    void onResponse(DIDResponse response);

    void onReauth();

    void onLogout();

    void onForceTokenRefreshSuccess();

    void onForceTokenRefreshFailure(DIDException exception);
}
