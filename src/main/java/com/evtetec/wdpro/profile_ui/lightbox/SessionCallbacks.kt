/*
 * Adapts the DID session delegate interface into settable Kotlin callbacks, so a screen can react
 * to login, logout, errors and other session events without implementing the whole interface. Each
 * forwarding event invokes its matching nullable property, and that event does nothing while the
 * property is unset. Forced token refresh results go to a separate ForceTokenRefreshListener
 * instead of these properties. Close is the only event that also reports analytics.
 */
package com.evtetec.wdpro.profile_ui.lightbox

import com.evtetec.id.android.DIDException
import com.evtetec.id.android.DIDSessionDelegate
import com.evtetec.wdpro.analytics.AnalyticsHelper

class SessionCallbacks(private val analyticsHelper: AnalyticsHelper) : DIDSessionDelegate {

    /**
     * Each property is read at the moment its event arrives, so a callback can be replaced or
     * cleared between events.
     */
    var onLoginCallback: (() -> Unit)? = null
    var onCloseCallback: (() -> Unit)? = null
    var onCreateCallback: (() -> Unit)? = null
    var onErrorCallback: ((DIDException) -> Unit)? = null
    /**
     * onUpdate passes the delta JSON through as a raw, unparsed string.
     */
    var onUpdateCallback: ((String) -> Unit)? = null
    var onLogoutCallback: (() -> Unit)? = null
    var onReauthCallback: (() -> Unit)? = null

    /**
     * Receives only forced-refresh outcomes. On failure the exception is not passed on.
     */
    var forceTokenRefreshListener: ForceTokenRefreshListener? = null

    override fun onLogin() {
        onLoginCallback?.invoke()
    }

    override fun onCreate() {
        onCreateCallback?.invoke()
    }

    override fun onError(didException: DIDException) {
        val message = "SessionCallbacks.onError(${didException.message}) called..."
        onErrorCallback?.invoke(didException)
    }

    override fun onUpdate(deltaJson: String) {
        val message = "SessionCallbacks.onUpdate($deltaJson) called..."
        onUpdateCallback?.invoke(deltaJson)
    }

    override fun onLoginBlueFailure(didException: DIDException) {
        val message = "SessionCallbacks.onLoginBlueFailure(${didException.message}) called..."
    }

    override fun onLogout() {
        onLogoutCallback?.invoke()
    }

    override fun onReauth() {
        onReauthCallback?.invoke()
    }

    override fun onClose() {
        // Tracks SignIn_Close with link.category set to Login before the close callback runs, so
        // the event is recorded even when no callback is set.
        val analyticsMap = analyticsHelper.createAnalyticsMap()
        analyticsMap["link.category"] = "Login"
        analyticsHelper.trackEvent("SignIn_Close", analyticsMap)
        onCloseCallback?.invoke()
    }

    override fun onLoginBlueSuccess() {
        // not implemented
    }

    override fun onRefreshGuestDataSuccess() {
        // not implemented
    }

    override fun onRefreshGuestDataFailure(didException: DIDException?) {
        val message = "SessionCallbacks.onRefreshGuestDataFailure(${didException?.message}) called..."
    }

    override fun onForceTokenRefreshSuccess() {
        forceTokenRefreshListener?.forceTokenRefreshSuccess()
    }

    override fun onForceTokenRefreshFailure(didException: DIDException) {
        val message = "SessionCallbacks.onForceTokenRefreshFailure(${didException.message}) called..."
        forceTokenRefreshListener?.forceTokenRefreshFailure()
    }

    override fun onOptIn(s: String?) {
        val message = "SessionCallbacks.onOptIn($s) called..."
    }

    override fun onLowTrust() {
        // not implemented
    }

    override fun onRefresh() {
        // not implemented
    }
}
