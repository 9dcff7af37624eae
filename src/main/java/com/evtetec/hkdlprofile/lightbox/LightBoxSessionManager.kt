/*
 * Starts lightbox web flows through a LightBoxSession and turns each flow's first emission into a
 * fresh, empty UpdateProfileEvent or LoginEvent returned as a Maybe. A failure in a flow is
 * published as a data event on a sticky event bus, and the error still reaches the caller. The
 * trigger methods build error, login and logout data events and hand them to postEvent. postEvent
 * delivers them on the main thread to the listener ids in stickyEventListenerIds.
 */
package com.evtetec.hkdlprofile.lightbox

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.evtetec.hkdlprofile.LightBoxNavigationEntry
import com.evtetec.hkdlprofile.manager.HKDLProfileManager
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.commons.ResponseEvent
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.squareup.otto.StickyEventBus
import io.reactivex.Maybe

@Instrumented
class LightBoxSessionManager(
    private val lightBoxSession: LightBoxSession,
    private val bus: StickyEventBus,
    private val context: Context
) {

    val TAG = LightBoxSessionManager::class.simpleName
    /**
     * Reads the login state from HKDLProfileUtils on every access and caches nothing. The JvmName
     * makes Java callers see getIsLoggedIn instead of the default isLoggedIn.
     */
    val isLoggedIn: Boolean
        @JvmName("getIsLoggedIn")
        get() {
            LogInstrumentation.d(TAG, "isLoggedIn: ${HKDLProfileUtils.isLoggedIn( context)}")
            return HKDLProfileUtils.isLoggedIn( context)
        }

    /**
     * Listener ids passed with every sticky post. The set is read when the queued post runs on the
     * main thread, so a change made before then also applies to events already triggered.
     */
    var stickyEventListenerIds: Set<String> = emptySet()
    private fun postEvent(event: ResponseEvent<*>) {
        // Posting through a main-looper Handler makes delivery asynchronous and always on the main
        // thread. Events keep their trigger order because they all go through the one main queue.
        Handler(Looper.getMainLooper()).post {
            bus.postSticky(event,stickyEventListenerIds)

            // A failure caused by missing connectivity is also reported as a reachability change
            if (event.throwable?.message.equals(ERROR_NO_INTERNET)) {
                bus.postSticky(NetworkMonitor.ReachabilityEvent(false, null),stickyEventListenerIds)
            }
        }
    }

    /**
     * doOnError only observes the failure: the data event is posted, and the error still reaches
     * the subscriber. firstElement ends the flow after its first item, or completes empty if the
     * session ends without one. map then discards that item in favour of a new UpdateProfileEvent.
     */
    fun startGenericWebView(navigator: Navigator, lightBoxNavigationEntry: LightBoxNavigationEntry) : Maybe<UpdateProfileEvent> {

        return lightBoxSession.startGenericWebView(navigator, lightBoxNavigationEntry)
            .doOnError {
                triggerErrorDataEvent(it)
                LogInstrumentation.d(TAG, "doOnError startGenericWebView: ")
            }
            .firstElement()
            .map {
                UpdateProfileEvent()
            }
    }

    /**
     * Same shape as startGenericWebView, but runs the session's registration flow.
     */
    fun startRegistration(navigator: Navigator, lightBoxNavigationEntry: LightBoxNavigationEntry): Maybe<UpdateProfileEvent?> {

        return lightBoxSession.startRegistration(navigator, lightBoxNavigationEntry)
            .doOnError {
                triggerErrorDataEvent(it)
                LogInstrumentation.d(TAG, "doOnError startRegistration: ")
            }
            .firstElement()
            .map {
                UpdateProfileEvent()
            }
    }

    /**
     * Same shape as startGenericWebView, but runs the session's profile flow.
     */
    fun startUpdateProfile(
        navigator: Navigator,
        lightBoxNavigationEntry: LightBoxNavigationEntry
    ): Maybe<UpdateProfileEvent?> {

        return lightBoxSession.startProfile(navigator, lightBoxNavigationEntry)
            .doOnError {
                triggerErrorDataEvent(it)
                LogInstrumentation.d(TAG, "doOnError startUpdateProfile: ")
            }
            .firstElement()
            .map {
                UpdateProfileEvent()
            }
    }

    fun startLogin(navigator: Navigator, lightBoxNavigationEntry: LightBoxNavigationEntry): Maybe<LoginEvent?> {
        // These login streams yield an empty LoginEvent; failures reach listeners through the bus
        // instead.
        return lightBoxSession.startLogin(navigator, lightBoxNavigationEntry)
            .doOnError {
                // Only the throwable is passed, so the posted LoginDataEvent carries the exception
                // and no status code.
                triggerLoginDataEvent(throwable = it)
            }
            .firstElement()
            .map {
                LoginEvent()
            }
    }

    fun startSecondaryLogin(navigator: Navigator, lightBoxNavigationEntry: LightBoxNavigationEntry): Maybe<LoginEvent?> {
        return lightBoxSession.startSecondaryLogin(navigator, lightBoxNavigationEntry)
            .doOnError {
                triggerLoginDataEvent(throwable = it)
            }
            .firstElement()
            .map {
                LoginEvent()
            }
    }

    /**
     * With no throwable the event reports success as result true; otherwise it carries the
     * exception.
     */
    fun triggerErrorDataEvent(throwable: Throwable? = null) {
        LogInstrumentation.d(TAG, "triggerLogoutDataEvent: ")
        HKDLProfileManager.ErrorDataEvent().also {
            if (throwable == null) {
                it.setResult(true)
            } else {
                it.setException(throwable)
            }
        }.also(::postEvent)
    }

    /**
     * A non-null statusCode wins: it becomes both the result and statusCode, and any throwable is
     * dropped. With both arguments null, the event gets a null exception.
     */
    fun triggerLoginDataEvent(statusCode: String? = null, throwable: Throwable? = null) {
        LogInstrumentation.d(TAG, "triggerLoginDataEvent: ")
        HKDLProfileManager.LoginDataEvent().also {
            if (statusCode == null) {
                it.setException(throwable)
            } else {
                it.setResult(statusCode)
                it.statusCode = statusCode
            }
        }.also(::postEvent)
    }

    /**
     * Same success-or-exception rule as triggerErrorDataEvent, applied to a LogoutDataEvent.
     */
    fun triggerLogoutDataEvent(throwable: Throwable? = null) {
        LogInstrumentation.d(TAG,"triggerLogoutDataEvent: ")
        HKDLProfileManager.LogoutDataEvent().also{
            if (throwable == null) {
                it.setResult(true)
            } else {
                it.setException(throwable)
            }
        }.also(::postEvent)
    }

    companion object {
        /**
         * postEvent compares this against a failure's message to also post an unreachable
         * ReachabilityEvent.
         */
        const val ERROR_NO_INTERNET = "ERROR_NO_INTERNET"
    }

/**
 * Runs the same session web view flow as startGenericWebView, but returns a non-null
 * UpdateProfileEvent type.
 */
fun startMiniGame(
    navigator: Navigator,
        lightBoxNavigationEntry: LightBoxNavigationEntry
    ): Maybe<UpdateProfileEvent> {

        return lightBoxSession.startGenericWebView(navigator, lightBoxNavigationEntry)
            .doOnError {
                triggerErrorDataEvent(it)
                LogInstrumentation.d(TAG, "doOnError startGenericWebView: ")
            }
            .firstElement()
            .map {
                UpdateProfileEvent()
            }
    }
}
