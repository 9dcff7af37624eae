/*
 * Wraps the OneID SDK's callback-based guest, token, login, profile, reauth and registration calls
 * as RxJava Maybe and Observable streams, logging each step through NewRelicLogger. The OneID
 * instance is created lazily on first use, and the SDK is initialized at that point with whichever
 * listener is set then. Every stream builds a fresh callback object per subscription, turns each
 * callback into an Rx signal, and clears the callbacks on dispose. getProfile and token block the
 * calling thread and refuse to run on the main thread.
 */
package com.evtetec.wdpro.profile_ui.lightbox

import android.content.Context
import android.os.Looper
import android.os.NetworkOnMainThreadException
import com.evtetec.id.android.Config
import com.evtetec.id.android.Guest
import com.evtetec.id.android.NotInitialized
import com.evtetec.id.android.OneID
import com.evtetec.id.android.OneIDError
import com.evtetec.id.android.OneIDListener
import com.evtetec.id.android.Token
import com.evtetec.wdpro.profile_ui.utils.NewRelicLogger
import com.evtetec.wdpro.service.model.Profile
import com.evtetec.wdpro.service.model.ProfileEnvironment
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Wraps the OneID lightbox and guest calls as Rx streams and logs each step to New Relic.
 */
class LightBoxSession(
    private val context: Context,
    private val profileEnvironment: ProfileEnvironment,
    private val newRelicLogger: NewRelicLogger
) {
    private var userProfile: Profile? = null
    /**
     * Holds each pending getGuest subscription's callbacks under its id until success, error or
     * dispose removes it.
     */
    internal val callbackHolder = ConcurrentHashMap<Int, GuestCallbacks>()
    /**
     * Source of the callbackHolder ids: the first subscription gets 1, and each later one gets the
     * next value.
     */
    private val counter = AtomicInteger(0)

    /**
     * Lazily get the shared OneID instance. If OneID is not initialized yet, initialize it and get the shared instance again.
     */
    private val oneId: OneID by lazy {
        // Kotlin's default lazy is synchronized, so only one thread runs this block and the others
        // wait for its result.
        val tempOneId: OneID
        tempOneId = try {
            OneID.shared()
        } catch (e: NotInitialized) {
            // Only this path initializes OneID.
            initializeOneID()
            OneID.shared()
        }

        tempOneId
    }
    // Passed to OneID on initialization; can be replaced through setOneIDListener.
    private var oneIDListener: OneIDListener = object : OneIDListener {
        override fun onLogout() {}

        override fun onTokenRefreshFailure() {}

        override fun onTokenRefreshSuccess() {}
    }

    /**
     * Gives the logger a live view of the session: swid is reported only while logged in,
     * otherwise null. Each read goes through oneId, so it can trigger the lazy OneID
     * initialization.
     */
    init {
        newRelicLogger.newRelicLoggerDataProvider = (object : NewRelicLogger.NewRelicLoggerDataProvider {
            override val swid: String?
                get() = if (isLoggedIn) this@LightBoxSession.swid else null
            override val isGuestLoggedIn: Boolean
                get() = isLoggedIn
        })
    }

    internal fun getGuest(
        fullPayload: Boolean = true,
        forceRefresh: Boolean = false
    ): Maybe<Guest> {
        // Logged when the Maybe is built, not on subscribe, so an unsubscribed Maybe still records
        // this event.
        newRelicLogger.logDebugEvent(NewRelicLogger.EventName.GetGuest)
        return Maybe.create { emitter: MaybeEmitter<Guest> ->
            val id = counter.incrementAndGet()
            val callbacks = GuestCallbacks()
            callbacks.onSuccessCallback = { it ->
                newRelicLogger.logDebugEvent(NewRelicLogger.EventName.GetGuestSuccess)
                it.guest!!.let { guest -> emitter.onSuccess(guest) }
                callbackHolder.remove(id)
            }

            callbacks.onErrorCallback = {
                newRelicLogger.logErrorEvent(NewRelicLogger.EventName.GetGuestFailure, java.lang.Exception(it.throwable))
                emitter.onError(LightBoxSessionException("Error getting OneId guest", it.throwable))
                callbackHolder.remove(id)
            }

            // Nulling the callbacks stops a late OneID reply from reaching a disposed emitter.
            // Removing the entry drops the map's reference.
            emitter.setCancellable {
                callbackHolder.remove(id)
                callbacks.onSuccessCallback = null
                callbacks.onErrorCallback = null
            }
            // Stored before calling OneID, so a callback that fires during getGuest removes an
            // entry that already exists instead of one being added after it.
            callbackHolder[id] = callbacks
            oneId.getGuest(context, callbacks, fullPayload, forceRefresh)
        }
    }

    /**
     * Token stream with no callbackHolder entry. OneID's failure object is passed to the
     * subscriber as is, while getGuest wraps its failure.
     */
    private fun getTokenData(): Maybe<Token> {
        return Maybe.create { emitter: MaybeEmitter<Token> ->
            val callbacks = TokenCallbacks()

            callbacks.onSuccessCallback = { token ->
                newRelicLogger.logDebugEvent(NewRelicLogger.EventName.GetTokenSuccess)
                emitter.onSuccess(token)
            }

            callbacks.onFailureCallback = { error ->
                newRelicLogger.logErrorEvent(NewRelicLogger.EventName.GetTokenFailure, java.lang.Exception(error.throwable))
                emitter.onError(error)
            }

            emitter.setCancellable {
                callbacks.onSuccessCallback = null
                callbacks.onFailureCallback = null
            }
            oneId.getToken(callbacks)
        }
    }

    private fun initializeOneID() {
        // A null environment, client id or language code throws NullPointerException, and an
        // unknown environment name throws IllegalArgumentException. No or a malformed CSS override
        // URL leaves the LightBox its own style.
        val config = Config(
            OneID.Environment.valueOf(profileEnvironment.oneIdEnv!!),
            profileEnvironment.oneIdClientId!!,
            profileEnvironment.languageCode!!,
            try { URL(profileEnvironment.oneIdCssOverrideUrl) } catch (e: MalformedURLException) { null },
            OneID.LogLevel.ERROR
        )
        // Passes whatever oneIDListener holds at this moment; a later setOneIDListener call does
        // not reach an already initialized OneID.
        OneID.initialize(config, oneIDListener, context)
    }

    /**
     * Blocks until getGuest succeeds or fails. It returns the guest's profile, or null when the
     * failure arrives as a LightBoxSessionException.
     */
    fun getProfile(): com.evtetec.id.android.Profile? {
        // Checked before any OneID work, so a main-thread call fails at once instead of blocking
        // the UI.
        if (Looper.getMainLooper().thread === Thread.currentThread()) throw NetworkOnMainThreadException()
        var guestProfile: com.evtetec.id.android.Profile? = null
        try {
            // getGuest runs with its defaults, full payload and no forced refresh.
            val guest = getGuest().blockingGet()
            guestProfile = guest?.profile
        } catch (e: LightBoxSessionException) {
            e.localizedMessage
        }
        return guestProfile
    }

    internal val swid: String
        get() = oneId.swid

    /**
     * Same blocking pattern as getProfile. A OneIDError from the token callback yields null.
     */
    internal val token: Token?
        get() {
            if (Looper.getMainLooper().thread === Thread.currentThread()) throw NetworkOnMainThreadException()
            var token: Token? = null
            try {
                token = getTokenData().blockingGet()
            } catch (e: OneIDError) {
                e.localizedMessage
            }
            return token
        }

    internal val isLoggedIn: Boolean
        get() = oneId.isLoggedIn

    internal val isLowTrust: Boolean
        get() = oneId.isLowTrust

    /**
     * Only has effect before the first use of oneId, because the listener is handed to OneID once,
     * inside initializeOneID.
     */
    internal fun setOneIDListener(oneIDListener: OneIDListener) {
        this.oneIDListener = oneIDListener
    }

    /**
     * Emits exactly one event and completes: a LoginEvent on success or a CloseEvent when the
     * lightbox is closed. A failure goes to onError instead.
     */
    internal fun startLogin(eventData: NewRelicLogger.EventData): Observable<BaseEvent> {
        newRelicLogger.logDebugEvent(NewRelicLogger.EventName.LaunchLogin, eventData)
        // A bare read of swid touches oneId, so OneID is initialized (if needed) when this method
        // is called rather than at subscription.
        swid
        return Observable.create { emitter: ObservableEmitter<BaseEvent> ->
            val callbacks = GuestCallbacks()
            callbacks.onSuccessCallback = { guestEvent ->
                newRelicLogger.logDebugEvent(NewRelicLogger.EventName.LoginSuccess)
                emitter.onNext(
                    LoginEvent(
                        guestEvent.accountCreated == true,
                        guestEvent.guest!!
                    )
                )
                emitter.onComplete()
            }

            callbacks.onCloseCallback = {
                newRelicLogger.logDebugEvent(NewRelicLogger.EventName.LoginClosed)
                emitter.onNext(CloseEvent())
                emitter.onComplete()
            }

            callbacks.onErrorCallback = { loginErrorEvent ->
                newRelicLogger.logErrorEvent(NewRelicLogger.EventName.LoginFailure, java.lang.Exception(loginErrorEvent.throwable))
                emitter.onError(loginErrorEvent)
            }

            // These callbacks are not kept in callbackHolder; disposing only detaches them from
            // the emitter.
            emitter.setCancellable {
                callbacks.onSuccessCallback = null
                callbacks.onCloseCallback = null
                callbacks.onErrorCallback = null
            }

            oneId.launchLogin(context, callbacks)
        }
    }

    internal fun startLogout() {
        oneId.logout()
    }

    /**
     * Profile editor stream: an UpdateProfileEvent with the updated guest, or a CloseEvent, then
     * completion. A failure goes to onError.
     */
    internal fun startProfile(): Observable<BaseEvent> {
        newRelicLogger.logDebugEvent(NewRelicLogger.EventName.LaunchUpdateProfile)
        swid
        return Observable.create { emitter: ObservableEmitter<BaseEvent> ->
            val callbacks = UpdateProfileCallbacks()
            callbacks.onUpdateCallback = { updateProfileEvent ->
                newRelicLogger.logDebugEvent(NewRelicLogger.EventName.UpdateProfileSuccess)
                emitter.onNext(UpdateProfileEvent(updateProfileEvent.guest!!))
                emitter.onComplete()
            }

            callbacks.onCloseCallback = {
                newRelicLogger.logDebugEvent(NewRelicLogger.EventName.UpdateProfileClosed)
                emitter.onNext(CloseEvent())
                emitter.onComplete()
            }

            callbacks.onErrorCallback = { updateProfileErrorEvent ->
                newRelicLogger.logErrorEvent(NewRelicLogger.EventName.UpdateProfileFailure, java.lang.Exception(updateProfileErrorEvent.throwable))
                emitter.onError(updateProfileErrorEvent)
            }

            emitter.setCancellable {
                callbacks.onUpdateCallback = null
                callbacks.onCloseCallback = null
                callbacks.onErrorCallback = null
            }

            oneId.launchProfile(context, callbacks)
        }
    }

    /**
     * Reauth logs success at info level and close at warning level, unlike the debug level used by
     * login, registration and profile.
     */
    internal fun startReauth(eventData: NewRelicLogger.EventData): Observable<BaseEvent> {
        newRelicLogger.logDebugEvent(NewRelicLogger.EventName.LaunchReauth, eventData)
        swid
        return Observable.create { emitter: ObservableEmitter<BaseEvent> ->
            val callbacks = GuestCallbacks()
            callbacks.onSuccessCallback = { guestEvent ->
                newRelicLogger.logInfoEvent(NewRelicLogger.EventName.ReauthSuccess)
                emitter.onNext(
                    ReauthEvent(
                        guestEvent.guest!!
                    )
                )
                emitter.onComplete()
            }

            callbacks.onCloseCallback = {
                newRelicLogger.logWarningEvent(NewRelicLogger.EventName.ReauthClosed)
                emitter.onNext(CloseEvent())
                emitter.onComplete()
            }

            callbacks.onErrorCallback = { error ->
                newRelicLogger.logErrorEvent(NewRelicLogger.EventName.ReauthFailure, java.lang.Exception(error.throwable))
                emitter.onError(error)
            }

            emitter.setCancellable {
                callbacks.onSuccessCallback = null
                callbacks.onCloseCallback = null
                callbacks.onErrorCallback = null
            }
            oneId.launchReauth(context, callbacks)
        }
    }

    /**
     * Same single-event contract as startLogin, but the event is RegistrationEvent.
     */
    internal fun startRegistration(eventData: NewRelicLogger.EventData): Observable<BaseEvent> {
        newRelicLogger.logDebugEvent(NewRelicLogger.EventName.LaunchRegistration, eventData)
        swid
        return Observable.create { emitter: ObservableEmitter<BaseEvent> ->
            val callbacks = GuestCallbacks()
            callbacks.onSuccessCallback = { guestEvent ->
                newRelicLogger.logDebugEvent(NewRelicLogger.EventName.RegistrationSuccess)
                emitter.onNext(
                    RegistrationEvent(
                        guestEvent.accountCreated != true,
                        guestEvent.guest!!
                    )
                )
                emitter.onComplete()
            }
            callbacks.onCloseCallback = {
                newRelicLogger.logDebugEvent(NewRelicLogger.EventName.RegistrationClosed)
                emitter.onNext(CloseEvent())
                emitter.onComplete()
            }
            callbacks.onErrorCallback = { error ->
                newRelicLogger.logErrorEvent(NewRelicLogger.EventName.RegistrationFailure, java.lang.Exception(error.throwable))
                emitter.onError(error)
            }
            emitter.setCancellable {
                callbacks.onSuccessCallback = null
                callbacks.onCloseCallback = null
                callbacks.onErrorCallback = null
            }

            oneId.launchRegistration(context, callbacks)
        }
    }
}
