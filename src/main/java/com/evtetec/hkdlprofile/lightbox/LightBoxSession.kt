/*
 * Starts lightbox flows (registration, sign-in, profile, mini game and a generic web view) by
 * handing a navigation entry to the Navigator, but only when the network monitor reports a
 * connection. Each start method wraps its navigation in executeIfConnected, which returns a cold
 * Observable, so nothing is checked or navigated until something subscribes. Without a connection,
 * the subscriber receives an error instead of any navigation. Monitoring begins at construction,
 * so the connection state is available before any flow starts.
 */
package com.evtetec.hkdlprofile.lightbox

import com.evtetec.hkdlprofile.LightBoxNavigationEntry
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.hkdlprofile.webview.HKDLProfileWebServices
import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.reactivex.Observable

@Instrumented
class LightBoxSession(private val reachabilityMonitor: NetworkMonitor) {

    val TAG: String = LightBoxSession::class.java.simpleName

    /**
     * Starts monitoring here so that networkEvent reflects the device state before any start
     * method's observable is subscribed.
     */
    init {
        reachabilityMonitor.startMonitoring()
    }

    fun startRegistration(navigator: Navigator, lightBoxNavigationEntry: LightBoxNavigationEntry): Observable<BaseEvent> {
        return executeIfConnected {
            // The string key selects which web flow HKDLProfileWebServices builds; profile, mini
            // game and the generic web view use the same call with other keys.
            navigator.navigate(HKDLProfileWebServices.createNavigationEntry(
                navigator.context,
                "REGISTRATION",
                lightBoxNavigationEntry))
        }
    }

    fun startLogin(navigator: Navigator, lightBoxNavigationEntry: LightBoxNavigationEntry): Observable<BaseEvent> {
        return executeIfConnected {
            navigator.navigate(SignInActivity.createNavigationEntry(navigator.context, lightBoxNavigationEntry))
        }
    }

    fun startSecondaryLogin(navigator: Navigator, lightBoxNavigationEntry: LightBoxNavigationEntry): Observable<BaseEvent> {
        return executeIfConnected {
            // Navigates only when isLoggedIn returns false, so a user who is already signed in is
            // not sent to sign-in again and no error is signalled.
            if (HKDLProfileUtils.isLoggedIn(navigator.context) == false){
                navigator.navigate(SignInActivity.createNavigationEntry(navigator.context, lightBoxNavigationEntry))
            }
        }
    }

    fun startProfile(navigator: Navigator, lightBoxNavigationEntry: LightBoxNavigationEntry): Observable<BaseEvent> {
        return executeIfConnected {
            navigator.navigate(HKDLProfileWebServices.createNavigationEntry(navigator.context, "PROFILE", lightBoxNavigationEntry))
        }
    }

    fun startMiniGame(navigator: Navigator, lightBoxNavigationEntry: LightBoxNavigationEntry): Observable<BaseEvent> {
        return executeIfConnected {
            navigator.navigate(HKDLProfileWebServices.createNavigationEntry(navigator.context, "HKDL_MINIGAME", lightBoxNavigationEntry))
        }
    }

    fun startGenericWebView(navigator: Navigator, lightBoxNavigationEntry: LightBoxNavigationEntry): Observable<BaseEvent> {
        return executeIfConnected {
            navigator.navigate(
                HKDLProfileWebServices.createNavigationEntry(
                    navigator.context,
                    "HKDL_GENERIC_WEBVIEW",
                    lightBoxNavigationEntry
                )
            )
        }
    }

    private fun executeIfConnected(function: () -> Unit): Observable<BaseEvent> {
        // Observable.create defers this body, so the connection is tested on every subscription
        // rather than when the start method is called, and subscribing twice can navigate twice.
        return Observable.create {
            if (reachabilityMonitor.networkEvent.hasConnection()) {
                LogInstrumentation.d(TAG, "startLogin: reachabilityMonitor.lastNetworkChangedEvent.hasConnection()")
                function()
            } else {
                LogInstrumentation.d(TAG, "startLogin: !reachabilityMonitor.lastNetworkChangedEvent.hasConnection()")
                // When offline, subscribers receive a Throwable carrying this message.
                it.onError(Throwable("ERROR_NO_INTERNET"))
            }
        }
    }
}
