// Stand-in for the OneID sign-in SDK (com.evtetec.id.android), which no registry serves. Sign-in
// is not rebuilt here: see OneID.java.
package com.evtetec.id.android;

public interface OneIDListener {
    void onLogout();

    void onTokenRefreshFailure();

    void onTokenRefreshSuccess();
}
