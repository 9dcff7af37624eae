package com.evtetec.wdpro.profile_ui.authentication

import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener

/**
 * OAuthNotifier calls these on a new background thread per event, never on the caller's thread.
 */
interface OAuthListener : AuthenticatorListener {
    /**
     * Event triggered upon a log out.
     */
    fun onLogout()

    /**
     * Event triggered upon a log in.
     */
    fun onLogin()

    /**
     * Event triggered upon a log out from the current app.
     */
    fun onLogoutFromCurrentApp()
}
