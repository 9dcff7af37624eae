package com.evtetec.hkdlprofile.hkdlauthentication;

import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener;

/**
 * Specifies the methods notified about changes of the user's OAuth login state.
 */
public interface OAuthListener extends AuthenticatorListener {

    /**
     * method called when the user has logged in
     */
    void onLogin();

    /**
     * method called when the user has logged out
     */
    void onLogout();

    /**
     * method called when the user has logged out; this should be executed only when the log out action was
     * originated from the current app.
     */
    void onLogoutFromCurrentApp();

}
