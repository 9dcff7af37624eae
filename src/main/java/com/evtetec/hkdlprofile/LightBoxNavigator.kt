/*
 * Starts a light-box flow for a navigation entry and routes its outcome to follow-up destinations.
 * navigate copies the entry's sticky listener ids into the session manager, has the private
 * dispatcher call the session-manager method for the entry's target action, then observes the
 * returned Maybe on the Android main thread. A success, an empty completion or an error runs the
 * matching callback on the entry, and only a true result hands the matching success, cancel or
 * error entry, if present, to the navigator. requiresAuthentication is a separate check callers
 * can make first.
 */
package com.evtetec.hkdlprofile

import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.Navigator
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

@Instrumented
class LightBoxNavigator(val lightBoxSessionManager: LightBoxSessionManager) {

    val TAG = LightBoxNavigator::class.simpleName

    @JvmOverloads
    fun requiresAuthentication(navigationEntry: NavigationEntry<*>? = null): Boolean {
        LogInstrumentation.d(TAG, "requiresAuthentication: navigationEntry?.isLoginRequired: ${navigationEntry?.isLoginRequired}")
        LogInstrumentation.d(TAG, "requiresAuthentication: lightBoxSessionManager.isLoggedIn: ${lightBoxSessionManager.isLoggedIn}")

        return when {
            navigationEntry != null && !navigationEntry.isLoginRequired -> false
            else -> !lightBoxSessionManager.isLoggedIn
        }
    }


    private fun navigateWithLightBox(
        lightBoxNavigatorAction: LightBoxNavigatorAction,
        navigator: Navigator,
        lightBoxNavigationEntry: LightBoxNavigationEntry
    ): Maybe<*> {
        // This when is an expression over the enum, so adding a constant to
        // LightBoxNavigatorAction will not compile until a branch is added here; SIGN_IN and
        // REAUTH share the same login flow.
        return when (lightBoxNavigatorAction) {

            LightBoxNavigatorAction.SIGN_IN -> {

                Thread.currentThread().name
                lightBoxSessionManager.startLogin(navigator, lightBoxNavigationEntry)
            }
            LightBoxNavigatorAction.REAUTH -> {

                Thread.currentThread().name
                lightBoxSessionManager.startLogin(navigator, lightBoxNavigationEntry)
            }
            LightBoxNavigatorAction.CREATE_ACCOUNT -> {

                Thread.currentThread().name
                lightBoxSessionManager.startRegistration(navigator, lightBoxNavigationEntry)
            }
            LightBoxNavigatorAction.UPDATE_PROFILE -> {

                Thread.currentThread().name
                lightBoxSessionManager.startUpdateProfile(navigator, lightBoxNavigationEntry)
            }

            LightBoxNavigatorAction.SECONDARY_SIGN_IN -> {
                Thread.currentThread().name
                lightBoxSessionManager.startSecondaryLogin(navigator, lightBoxNavigationEntry)
            }

            LightBoxNavigatorAction.GENERIC_WEBVIEW -> {
                Thread.currentThread().name
                lightBoxSessionManager.startGenericWebView(navigator, lightBoxNavigationEntry)
            }

            LightBoxNavigatorAction.MINIGAME -> {
                Thread.currentThread().name
                lightBoxSessionManager.startMiniGame(navigator, lightBoxNavigationEntry)
            }
        }
    }

    fun navigate(lightBoxNavigationEntry: LightBoxNavigationEntry, navigator: Navigator) {

        Thread.currentThread().name
        // Set before the flow starts, so the session manager holds this entry's listener ids while
        // it runs.
        lightBoxSessionManager.stickyEventListenerIds = lightBoxNavigationEntry.stickyEventListenerIds

        // A null target returns without starting a flow or calling any callback.
        lightBoxNavigationEntry.target?.let { action ->

            navigateWithLightBox(
                lightBoxNavigatorAction = action,
                navigator = navigator,
                lightBoxNavigationEntry
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeBy(
                onError = {
                    Thread.currentThread().name
                    if (lightBoxNavigationEntry.callbacks.onError()) {
                        lightBoxNavigationEntry.errorNavigationEntry?.let { errorNavigationEntry ->
                            navigator.navigate(errorNavigationEntry)
                        }
                    }
                },
                onComplete = {
                    Thread.currentThread().name

                    if (lightBoxNavigationEntry.callbacks.onCancel()) {
                        // An empty completion of the Maybe is treated as a cancellation.
                        lightBoxNavigationEntry.cancelNavigationEntry?.let { cancelNavigationEntry ->
                            navigator.navigate(cancelNavigationEntry)
                        }
                    }
                },
                onSuccess = {
                    Thread.currentThread().name

                    if (lightBoxNavigationEntry.callbacks.onSuccess()) {
                        lightBoxNavigationEntry.successNavigationEntry?.let { successNavigationEntry ->
                            navigator.navigate(successNavigationEntry)
                        }
                    }
                }
            )
        }
    }
}
