/*
 * Turns a LightBox navigation entry into a session-manager flow (login, reauth, registration,
 * profile update or secondary sign-in) and routes the outcome to follow-up navigation. navigate
 * stores the entry's sticky listener ids on the shared session manager, maps its target action
 * through navigateWithLightBox to a Maybe, and observes the result on the Android main thread. For
 * each outcome (error, empty completion or success) the entry's matching callback runs first, and
 * only when it returns true is the matching follow-up entry passed to the Navigator.
 * requiresAuthentication is a separate check against the authentication manager and the session's
 * trust level.
 */
package com.evtetec.wdpro.profile_ui.lightbox

import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.profile_ui.utils.NewRelicLogger
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers

class LightBoxNavigator(
    val lightBoxSessionManager: LightBoxSessionManager,
    val authenticationManager: AuthenticationManager
) {

    /**
     * Returns true if the entry requires login and the user is not authenticated,
     * or if high trust is required and the session is low trust.
     */
    @JvmOverloads
    fun requiresAuthentication(
        navigationEntry: NavigationEntry<*>? = null,
        requiresHighTrust: Boolean? = false
    ): Boolean {
        // A null entry skips this block and falls through to the final false.
        navigationEntry?.let {
            return when {
                !it.isLoginRequired -> false
                !authenticationManager.isUserAuthenticated() -> true
                // Only an explicit true counts here; null and false both skip the trust check, so
                // an authenticated low-trust user passes unless high trust is asked for.
                requiresHighTrust == true && lightBoxSessionManager.isLowTrust -> true
                else -> false
            }
        }

        return false
    }

    private fun navigateWithLightBox(
        lightBoxNavigatorAction: LightBoxNavigatorAction,
        eventData: NewRelicLogger.EventData
    ): Maybe<*> {
        // The when is exhaustive over the enum, so a new action needs a new branch here; the Maybe
        // from the chosen session-manager call is returned as is.
        return when (lightBoxNavigatorAction) {
            LightBoxNavigatorAction.SIGN_IN -> {
                Thread.currentThread().name
                lightBoxSessionManager.startLogin(eventData)
            }
            LightBoxNavigatorAction.REAUTH -> {
                Thread.currentThread().name
                lightBoxSessionManager.startReauth(eventData)
            }
            LightBoxNavigatorAction.CREATE_ACCOUNT -> {
                Thread.currentThread().name
                lightBoxSessionManager.startRegistration(eventData)
            }
            LightBoxNavigatorAction.UPDATE_PROFILE -> {
                Thread.currentThread().name
                // Unlike the other actions, the profile update is started without the event data.
                lightBoxSessionManager.startUpdateProfile()
            }
            LightBoxNavigatorAction.SECONDARY_SIGN_IN -> {
                Thread.currentThread().name
                lightBoxSessionManager.startSecondarySignIn(eventData)
            }
        }
    }

    fun navigate(lightBoxNavigationEntry: LightBoxNavigationEntry, navigator: Navigator) {
        Thread.currentThread().name
        // Set before the flow starts, so the session manager already holds these ids while it
        // runs; this replaces any ids left by an earlier navigation.
        lightBoxSessionManager.stickyEventListenerIds = lightBoxNavigationEntry.stickyEventListenerIds
        // With no target, no flow starts and none of the callbacks fire.
        lightBoxNavigationEntry.target?.let { action ->
            // Observed on the main thread; callbacks: error, complete (cancel), success
            navigateWithLightBox(action, lightBoxNavigationEntry.getEventData()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                { _: Throwable ->
                    Thread.currentThread().name
                    if (lightBoxNavigationEntry.callbacks.onError()) {
                        lightBoxNavigationEntry.errorNavigationEntry?.let { navigator.navigate(it) }
                    }
                },
                {
                    Thread.currentThread().name
                    // An empty Maybe completes without a value, which is handled as the user
                    // cancelling.
                    if (lightBoxNavigationEntry.callbacks.onCancel()) {
                        lightBoxNavigationEntry.cancelNavigationEntry?.let { navigator.navigate(it) }
                    }
                },
                { _ ->
                    Thread.currentThread().name
                    if (lightBoxNavigationEntry.callbacks.onSuccess()) {
                        lightBoxNavigationEntry.successNavigationEntry?.let { navigator.navigate(it) }
                    }
                }
            )
        }
    }
}
