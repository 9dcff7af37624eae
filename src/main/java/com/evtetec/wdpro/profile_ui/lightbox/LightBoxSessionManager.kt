/*
 * Coordinates the sign-in, re-authentication, registration, profile-update and logout flows of a
 * LightBoxSession. It turns each flow's outcome into stored user data, sticky bus events,
 * analytics calls and log events. Each start method chains Rx stages: the session flow emits a
 * base event; on the expected type the guest's profile is stored and a OneId event is posted; the
 * guest is then fetched again, stored, merged with authentication data through expandedProfile,
 * and the matching post-actions step runs. cachedSwidForLogout is set by successful flows and read
 * when logging out, so per-user caches are cleared for the right SWID.
 * userDataStorage.sessionEvent is shared state written from several paths, including a background
 * thread.
 */
package com.evtetec.wdpro.profile_ui.lightbox

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import com.evtetec.id.android.Guest
import com.evtetec.id.android.OneIDListener
import com.evtetec.wdpro.commons.ResponseEvent
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.httpclient.SessionEvent
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.authentication.UserDataStorage
import com.evtetec.wdpro.midichlorian.InvocationCache
import com.evtetec.wdpro.profile_ui.authentication.OAuthNotifier
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.model.AffiliationsCache
import com.evtetec.wdpro.profile_ui.utils.NewRelicLogger
import com.evtetec.wdpro.service.model.AgeBand
import com.evtetec.wdpro.service.model.Profile
import com.evtetec.wdpro.service.model.UserMinimumProfile
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.otto.StickyEventBus
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import com.evtetec.wdpro.analytics.AnalyticsHelper
import kotlin.concurrent.thread

/**
 * Wrapper for LightBox OneID calls as part of an abstraction of the framework's authentication module.
 *
 * @param lightBoxSession Our abstraction around the One ID SDK.
 * @param authenticationManager The AS authentication manager.
 * @param bus The otto event bus for sending events back to any clients that may be subscribed.
 */
@Instrumented
class LightBoxSessionManager(
    private val lightBoxSession: LightBoxSession,
    private val authenticationManager: AuthenticationManager,
    private val bus: StickyEventBus,
    private val oAuthNotifier: OAuthNotifier,
    private val affiliationsCache: AffiliationsCache,
    private val invocationCache: InvocationCache,
    private val userDataStorage: UserDataStorage,
    private val analyticsHelper: AnalyticsHelper,
    private val newRelicLogger: NewRelicLogger
) {

    companion object {
        /**
         * postEvent compares a throwable's message to this value to decide whether to also post a
         * network reachability event.
         */
        const val ERROR_NO_INTERNET = "ERROR_NO_INTERNET"
        /**
         * Divides millisecond timestamps into seconds in validateRefreshEvent.
         */
        const val MILLIS = 1000
    }

    // Explicitly track which listeners are allowed to react to posted sticky events
    var stickyEventListenerIds: Set<String> = emptySet()

    /**
     * Built once at construction and reused by every trackAction call for login, reauth and
     * registration. Because put is applied directly, getDefaultContext must hand back a mutable
     * map.
     */
    val analyticsContext: Map<String, String> = analyticsHelper.getDefaultContext().apply {
        put("link.category", "Login")
    }

    // SWID cached during logout for locally stored user cache deletion
    var cachedSwidForLogout: String? = null

    /**
     * The SDK listener is registered once per instance. Logout and refresh failure both run the
     * full local cleanup, using the SWID cached by the last successful flow or, if none is cached,
     * the current session SWID. Refresh success marks the session as REFRESH, which
     * validateRefreshEvent then leaves in place.
     */
    init {
        lightBoxSession.setOneIDListener(object : OneIDListener {
            override fun onLogout() {
                postLogoutActions(cachedSwidForLogout ?: guestSwid)
            }

            override fun onTokenRefreshFailure() {
                postLogoutActions(cachedSwidForLogout ?: guestSwid)
            }

            override fun onTokenRefreshSuccess() {
                userDataStorage.sessionEvent = SessionEvent.REFRESH
            }
        })

        // The provider's getters read live properties, so each log entry sees the login state at
        // logging time. The SWID is exposed only while logged in and is null otherwise.
        newRelicLogger.newRelicLoggerDataProvider = (object :
            NewRelicLogger.NewRelicLoggerDataProvider {
            override val isGuestLoggedIn get() = isLoggedIn
            override val swid get() = if (isLoggedIn) guestSwid else null
        })
    }

    /**
     * Creates a [UserMinimumProfile] from the OneID profile and saves it in local storage
     */
    private fun storeProfile(oneIdProfile: com.evtetec.id.android.Profile) {
        // Saves a fresh minimal profile together with the SWID and email. Each successful flow
        // calls this twice: once with the profile carried by the flow event, and once with the
        // profile of the re-fetched guest.
        val userMinimumProfile = getUserMinimumProfileBuilder(oneIdProfile).build()

        Gson().toJson(oneIdProfile, com.evtetec.id.android.Profile::class.java)
        Gson().toJson(userMinimumProfile, UserMinimumProfile::class.java)

        authenticationManager.saveUserData(
            oneIdProfile.swid,
            oneIdProfile.email,
            userMinimumProfile
        )
    }


    /**
     * Updates existing [UserMinimumProfile] that is stored in local storage and picks
     * data entries like XID from local storage to update in refreshed [UserMinimumProfile]
     */
    private fun updateProfile(oneIdProfile: com.evtetec.id.android.Profile) {
        // The builder only fills fields taken from the OneID profile. characterVal, avatar and xid
        // are copied from the stored profile so an update does not drop them. If nothing is
        // stored, they stay at the builder's defaults.
        val profileBuilder = getUserMinimumProfileBuilder(oneIdProfile)
        val cachedProfile =
            authenticationManager.getUserData<UserMinimumProfile?>()
        if (cachedProfile != null) {
            profileBuilder
                .characterVal(cachedProfile.characterVal)
                .avatar(cachedProfile.avatar)
                .xid(cachedProfile.xid)
        }

        val userMinimumProfile = profileBuilder.build()
        Gson().toJson(oneIdProfile, com.evtetec.id.android.Profile::class.java)
        Gson().toJson(cachedProfile, UserMinimumProfile::class.java)
        Gson().toJson(userMinimumProfile, UserMinimumProfile::class.java)
        authenticationManager.updateUserData(userMinimumProfile)
    }

    private fun getUserMinimumProfileBuilder(oneIdProfile: com.evtetec.id.android.Profile): UserMinimumProfile.Builder {
        // A null age band gives null, so adult is false. A non-null string must match an AgeBand
        // constant name exactly, or valueOf throws IllegalArgumentException and the calling flow
        // fails. For example, "ADULT" gives adult true.
        val ageBand = oneIdProfile.ageBand?.let { AgeBand.valueOf(it) }
        val profileBuilder = UserMinimumProfile.Builder()
            .swid(oneIdProfile.swid)
            .title(oneIdProfile.prefix)
            .firstName(oneIdProfile.firstName)
            .middleName(oneIdProfile.middleName)
            .lastName(oneIdProfile.lastName)
            .suffix(oneIdProfile.suffix)
            .countryCodeDetected(oneIdProfile.countryCodeDetected)
            .region(oneIdProfile.region)
            .adult(ageBand == AgeBand.ADULT)

        return profileBuilder
    }

    /**
     * Posts the event on the main thread to the listeners in [stickyEventListenerIds].
     */
    private fun postEvent(event: ResponseEvent<*>) {
        // Posting through the main looper delivers every event on the main thread, whichever
        // thread the Rx stage runs on. Only listeners whose ids are in stickyEventListenerIds
        // receive it.
        Handler(Looper.getMainLooper()).post {
            bus.postSticky(event, stickyEventListenerIds)
            // For auth failures resulting from a failed connection attempt, send another event to the network monitor
            if (event.throwable?.message.equals(ERROR_NO_INTERNET)) {
                bus.postSticky(
                    NetworkMonitor.ReachabilityEvent(false, null),
                    stickyEventListenerIds
                )
            }
        }
    }

    private fun triggerCreateAccountEvent(
        swid: String? = null,
        throwable: Throwable? = null
    ) {
        // Every trigger method works the same way: create the event type, fill it through
        // updateEvent, and post it on the main thread.
        ProfileManager.CreateAccountDataEvent().apply {
            updateEvent(swid, throwable)
            postEvent(this)
        }
    }

    private fun triggerLoginDataEvent(
        swid: String? = null,
        throwable: Throwable? = null
    ) {
        ProfileManager.LoginDataEvent().apply {
            updateEvent(swid, throwable)
            postEvent(this)
        }
    }

    private fun triggerOneIdCreateAccountEvent(
        swid: String? = null,
        throwable: Throwable? = null
    ) {
        ProfileManager.OneIdCreateAccountEvent().apply {
            updateEvent(swid, throwable)
            postEvent(this)
        }
    }

    private fun triggerOneIdLoginEvent(
        swid: String? = null,
        throwable: Throwable? = null
    ) {
        ProfileManager.OneIdLoginEvent().apply {
            updateEvent(swid, throwable)
            postEvent(this)
        }
    }

    private fun triggerLogoutDataEvent(throwable: Throwable? = null) {
        // postLogoutActions calls this without a throwable, so in that path the event always
        // carries the result true.
        ProfileManager.LogoutDataEvent().apply {
            throwable?.let {
                exception = it
            } ?: run {
                setResult(true)
            }
            postEvent(this)
        }
    }

    /**
     * Attempts to update the mobile event with credentials or error.
     */
    private fun ResponseEvent<String?>.updateEvent(
        swid: String?,
        throwable: Throwable?
    ) {
        // With a SWID, the event carries it as its result, plus the error when one is given. This
        // is why failure paths that pass guestSwid post an event holding both. Without a SWID, the
        // exception is set to the throwable even when that is null, leaving an event with neither.
        if (swid != null) {
            result = swid
            throwable?.let {
                exception = it
            }
        } else {
            exception = throwable
        }
    }

    /**
     * Get user profile details provided by OneID and then merge it with the information AuthenticationService has
     */
    private val expandedProfile: Single<UserMinimumProfile>
        get() = Single.create { emitter: SingleEmitter<UserMinimumProfile> ->
            val cached = authenticationManager.getUserData<UserMinimumProfile?>()
            // The getter builds a new deferred Single on each access. Each subscription re-reads
            // the stored profile and merges it through refreshUserData on the subscribing thread.
            // A null merge result is logged and emitted as an error.
            val merged =
                authenticationManager.refreshUserData(cached) as UserMinimumProfile?

            Gson().toJson(cached, UserMinimumProfile::class.java)
            Gson().toJson(merged, UserMinimumProfile::class.java)
            if (merged != null) {
                newRelicLogger.logDebugEvent(NewRelicLogger.EventName.ExpandedProfileSuccess)
                emitter.onSuccess(merged)
            } else {
                val ex = Exception("Error getting merged profile")
                newRelicLogger.logErrorEvent(NewRelicLogger.EventName.ExpandedProfileFailure, ex)
                emitter.onError(ex)
            }
        }

    /**
     * Sign-in notifies OAuth subscribers before posting the LoginDataEvent carrying the expanded
     * profile's SWID.
     */
    private fun postLoginActions(userMinimumProfile: UserMinimumProfile) {
        oAuthNotifier.notifySubscribersLogIn()
        triggerLoginDataEvent(userMinimumProfile.swid)
        newRelicLogger.logDebugEvent(NewRelicLogger.EventName.LoginPostActionSuccess)
    }

    private fun postReauthActions(userMinimumProfile: UserMinimumProfile) {
        // Resumes requests held while re-authentication was pending. A cancelled reauth instead
        // discards them in startReauth. Unlike sign-in, no OAuth login notification is sent here.
        authenticationManager.continuePendingRequest()
        // Affiliation subtypes refresh the cache only when the merged profile has them; otherwise
        // the cache is left as is.
        userMinimumProfile.compactAffiliationsSubtypes
            ?.let { subtypes ->
                affiliationsCache.updateCache(
                    userMinimumProfile.swid,
                    subtypes
                )
            }

        triggerLoginDataEvent(userMinimumProfile.swid)
        newRelicLogger.logDebugEvent(NewRelicLogger.EventName.ReauthPostActionSuccess)
    }

    private fun postRegistrationActions(userMinimumProfile: UserMinimumProfile) {
        oAuthNotifier.notifySubscribersLogIn()
        triggerCreateAccountEvent(userMinimumProfile.swid)
        newRelicLogger.logDebugEvent(NewRelicLogger.EventName.RegistrationPostActionSuccess)
    }

    /**
     * Clears local session data in order: compact profile, session event, authentication state,
     * invocation cache, then the affiliations cached for the SWID (skipped when it is null).
     * Subscribers are notified after that. Every call shown here relies on triggerEvent defaulting
     * to true.
     */
    private fun postLogoutActions(swid: String?, triggerEvent: Boolean = true) {
        // Clear user-based data cache
        userDataStorage.deleteCompactProfile()
        userDataStorage.resetSessionEvent()
        authenticationManager.logout()
        invocationCache.invalidateAll()
        swid?.let { affiliationsCache.cleanCache(it) }
        oAuthNotifier.notifySubscribersLogOut()

        if (triggerEvent) {
            triggerLogoutDataEvent()
        }

        newRelicLogger.logDebugEvent(
            NewRelicLogger.EventName.LogoutPostActionSuccess,
            NewRelicLogger.EventData(swid = swid)
        )

        // Reset cached SWID for logout value
        cachedSwidForLogout = null
    }

    private fun postUpdateProfileActions(userMinimumProfile: UserMinimumProfile) {
        newRelicLogger.logDebugEvent(NewRelicLogger.EventName.UpdateProfilePostActionSuccess)
        userMinimumProfile.compactAffiliationsSubtypes
            ?.let { subtypes ->
                affiliationsCache.updateCache(
                    userMinimumProfile.swid,
                    subtypes
                )
            }
    }

    /**
     * Launches the LightBox login flow.
     *
     * @return Maybe emitting the [LoginEvent] once the login completes, or an error.
     */
    @SuppressLint("CheckResult")
    fun startLogin(eventData : NewRelicLogger.EventData =  NewRelicLogger.EventData(source = this)): Maybe<LoginEvent> {
        // Page tracking runs as soon as this method is called. The login flow itself starts only
        // when the returned Maybe is subscribed.
        analyticsHelper.trackState(
            "tools/signin",
            LightBoxSessionManager::class.java.toString(), analyticsHelper.getDefaultContext()
        )
        // The returned Maybe succeeds as soon as the LoginEvent arrives, before the expanded
        // profile is built. The remaining stages run in their own subscription, whose success
        // value is discarded.
        return Maybe.create { emitter: MaybeEmitter<LoginEvent> ->
            val loginFlowEventSingle = lightBoxSession.startLogin(eventData)
            val guestSingle = loginFlowEventSingle.flatMapMaybe { baseEvent ->
                if (baseEvent is LoginEvent) {
                    // Remembered so a later logout, including one started by the SDK, cleans
                    // caches for this user.
                    cachedSwidForLogout = guestSwid
                    // Sets the session event to CREATE when the login included a registration.
                    // Otherwise it sets LOGIN, unless a refresh is already flagged.
                    validateLoginEvent(baseEvent)
                    storeProfile(baseEvent.guest.profile!!)
                    emitter.onSuccess(baseEvent)
                    // Explicitly trigger a OneIdLoginEvent in order to return an updated mobile app SWID
                    triggerOneIdLoginEvent(swid = guestSwid)
                    // Fetch the guest to build the expanded profile
                    lightBoxSession.getGuest()
                } else {
                    // Any other flow event, such as one not ending in login, completes the caller
                    // empty and stops the chain.
                    emitter.onComplete()
                    Maybe.empty()
                }


            }
            val expandedProfileMaybe = guestSingle.flatMapMaybe { guest ->
                storeProfile(guest.profile!!)
                // Switches to the main thread, so the login post-actions and completion tracking
                // run there.
                expandedProfile.observeOn(AndroidSchedulers.mainThread()).toMaybe()
            }.firstElement()
            var d = expandedProfileMaybe.map { userMinimumProfile ->
                postLoginActions(userMinimumProfile)
                analyticsHelper.trackAction("SignIn_Complete", analyticsContext)
            }
            d.subscribeBy(
                    onError = { error: Throwable ->
                        analyticsHelper.trackAction(
                            "Signin_Fail",
                            analyticsContext
                        )

                        triggerLoginDataEvent(guestSwid, error)


                        if (!emitter.isDisposed) {
                            // After onSuccess the emitter reports itself disposed, so failures in
                            // later stages reach callers only through the Signin_Fail tracking and
                            // the LoginDataEvent carrying the error.
                            emitter.onError(error)
                        }

                    }
                )
        }
    }

    /**
     * Launches the LightBox logout flow and clears the locally stored session data.
     */
    fun startLogout() {
        // Cache the current user's SWID to be used in the event that
        // a logout request is sent by the OneID client, e.g. via token-refresh failure
        cachedSwidForLogout = guestSwid
        // The SWID is cached before the SDK logout so a listener callback during logout can still
        // find it.
        lightBoxSession.startLogout()
        // Local cleanup runs here only when a SWID was available. With none, nothing in this
        // method clears local data.
        cachedSwidForLogout?.let { postLogoutActions(it) }
    }

    /**
     * Launches the LightBox re-authentication flow.
     */
    @SuppressLint("CheckResult")
    fun startReauth(eventData : NewRelicLogger.EventData =  NewRelicLogger.EventData(source = this)): Maybe<ReauthEvent> {
        analyticsHelper.trackState(
            "tools/signin",
            LightBoxSessionManager::class.java.toString(), analyticsHelper.getDefaultContext()
        )

        // Runs as soon as this method is called, not on subscription. It marks the session as
        // REAUTH unless a refresh is already flagged, and starts the background expiry check.
        validateRefreshEvent(SessionEvent.REAUTH)
        return Maybe.create { emitter: MaybeEmitter<ReauthEvent> ->
            val reauthFlowMaybe = lightBoxSession.startReauth(eventData)
            val guestSingle = reauthFlowMaybe.flatMapMaybe { baseEvent ->
                if (baseEvent is ReauthEvent) {
                    // Same sequence as startLogin, but no validateLoginEvent step, because the
                    // session event was already set above.
                    cachedSwidForLogout = guestSwid
                    storeProfile(baseEvent.guest.profile!!)
                    emitter.onSuccess(baseEvent)
                    // Explicitly trigger a OneIdLoginEvent in order to return an updated mobile app SWID
                    triggerOneIdLoginEvent(swid = guestSwid)
                    // Fetch the guest to build the expanded profile
                    lightBoxSession.getGuest()
                } else {
                    // Without a ReauthEvent, postReauthActions never runs, so held requests are
                    // discarded here instead of being left pending.
                    authenticationManager.removePendingRequests()
                    emitter.onComplete()
                    Maybe.empty()
                }
            }
            val expandedProfileMaybe = guestSingle.flatMapMaybe { guest ->
                storeProfile(guest.profile!!)
                expandedProfile.observeOn(AndroidSchedulers.mainThread()).toMaybe()
            }.firstElement()
            val d = expandedProfileMaybe.map { userMinimumProfile ->
                postReauthActions(userMinimumProfile)
                analyticsHelper.trackAction("SignIn_Complete", analyticsContext)
            }

            d.subscribeBy(
                    onError = { error: Throwable ->
                        analyticsHelper.trackAction(
                            "Signin_Fail",
                            analyticsContext
                        )
                        triggerLoginDataEvent(guestSwid, error)

                        if (!emitter.isDisposed) {
                            // As in startLogin, this is reached only if the error occurs before
                            // onSuccess has disposed the emitter.
                            emitter.onError(error)
                        }

                    }
                )
        }
    }

    /**
     * Launches the LightBox registration flow and reports the account creation analytics.
     */
    @SuppressLint("CheckResult")
    fun startRegistration(eventData : NewRelicLogger.EventData =  NewRelicLogger.EventData(source = this)): Maybe<RegistrationEvent> {
        // Set when the registration flow ended with a login instead
        var loginPerformed = false

        // Tracking and the CREATE session event happen at call time. CREATE is set
        // unconditionally, overwriting even a flagged REFRESH.
        analyticsHelper.trackAction(
            "SignIn_CreateAccountStart",
            analyticsContext
        )

        userDataStorage.sessionEvent = SessionEvent.CREATE

        return Maybe.create { emitter: MaybeEmitter<RegistrationEvent> ->
            val registrationFlowMaybe = lightBoxSession.startRegistration(eventData)
            val guestSingle = registrationFlowMaybe.flatMapMaybe { baseEvent ->
                if (baseEvent is RegistrationEvent) {
                    cachedSwidForLogout = guestSwid
                    storeProfile(baseEvent.guest.profile!!)
                    emitter.onSuccess(baseEvent)
                    // Explicitly trigger a OneIdCreateAccountEvent in order to return an updated mobile app SWID
                    triggerOneIdCreateAccountEvent(swid = guestSwid)
                    // Captured by the later map stage to choose between registration and login
                    // post-actions.
                    loginPerformed = baseEvent.loginPerformed
                    // Fetch the guest to build the expanded profile
                    lightBoxSession.getGuest()
                } else {
                    emitter.onComplete()
                    Maybe.empty<Guest>()
                }
            }

            // Account success is tracked once the guest is fetched, before the profile merge, so a
            // merge failure can also record Create_AccountFailure.
            val expandedProfileMaybe = guestSingle.flatMapMaybe { guest ->
                analyticsHelper.trackAction(
                    "Create_AccountSuccess",
                    analyticsContext
                )

                storeProfile(guest.profile!!)
                expandedProfile.observeOn(AndroidSchedulers.mainThread()).toMaybe()
            }.firstElement()
            // Registration that ended in a login follows the login path, posting a LoginDataEvent
            // instead of a CreateAccountDataEvent.
            val d = expandedProfileMaybe.map { userMinimumProfile ->
                if (!loginPerformed) {
                    postRegistrationActions(userMinimumProfile)
                } else {
                    postLoginActions(userMinimumProfile)
                }
            }
            d.subscribeBy(
                    onError = { error: Throwable ->

                        analyticsHelper.trackAction(
                            "Create_AccountFailure",
                            analyticsContext
                        )

                        triggerCreateAccountEvent(guestSwid, error)

                        if (!emitter.isDisposed) {
                            emitter.onError(error)
                        }
                    }
                )
        }
    }

    /**
     * Starts a login when no user is authenticated, otherwise a re-authentication.
     */
    fun startSecondarySignIn(eventData : NewRelicLogger.EventData =  NewRelicLogger.EventData(source = this)): Maybe<*> {
        // Uses the authentication manager's state, not the SDK's isLoggedIn, to choose between the
        // two flows.
        if (!authenticationManager.isUserAuthenticated) {
            return startLogin(eventData)
        }
        return startReauth(eventData)
    }

    /**
     * Launches the LightBox profile flow and refreshes the stored profile with its result.
     */
    fun startUpdateProfile(): Maybe<UpdateProfileEvent> {

        // Filled by the first stage and returned by the final map. There is no outer Maybe.create,
        // so the flow starts only when the caller subscribes.
        var profileFlowEvent: UpdateProfileEvent? = null

        val profileFlowMaybe = lightBoxSession.startProfile()
        val guestSingle = profileFlowMaybe.flatMapMaybe { baseEvent ->
            when (baseEvent) {
                is UpdateProfileEvent -> {
                    profileFlowEvent = baseEvent
                    lightBoxSession.getGuest()
                }

                is ReauthEvent -> {
                    // Refresh the expanded profile in the background
                    expandedProfile.observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onError = { /* already logged by expandedProfile */ })

                    // A reauth during the profile flow refreshes stored data through its own
                    // subscription and completes the caller empty.
                    Maybe.empty()
                }

                else -> Maybe.empty()
            }
        }
        val expandedProfileMaybe = guestSingle.flatMapMaybe { guest ->
            updateProfile(guest.profile!!)
            expandedProfile.observeOn(AndroidSchedulers.mainThread()).toMaybe()
        }.firstElement()
        return expandedProfileMaybe.map { userMinimumProfile ->
            postUpdateProfileActions(userMinimumProfile)
            profileFlowEvent
        }
    }

    val guestSwid: String?
        get() = lightBoxSession.swid

    val token: LightBoxToken?
        get() = lightBoxSession.token?.toLightBoxToken()

    val authZToken: String?
        get() = lightBoxSession.token?.idToken

    val isLoggedIn: Boolean
        get() = lightBoxSession.isLoggedIn

    val isLowTrust: Boolean
        get() = lightBoxSession.isLowTrust

    /**
     * toSingle on an empty guest result signals NoSuchElementException.
     */
    val profile: Single<Profile>
        get() = lightBoxSession.getGuest().map { it.toProfile() }.toSingle()

    private fun validateLoginEvent(event: LoginEvent) {
        // A login that included registration is recorded as CREATE without checking for a pending
        // refresh.
        if (event.registrationPerformed) {
            userDataStorage.sessionEvent =
                SessionEvent.CREATE
        } else {
            validateRefreshEvent(SessionEvent.LOGIN)
        }
    }

    private fun validateRefreshEvent(sessionEvent: SessionEvent) {
        // A pending REFRESH is never overwritten by LOGIN or REAUTH. The expiry check below only
        // ever sets REFRESH, never clears it.
        if (userDataStorage.sessionEvent != SessionEvent.REFRESH) {
            userDataStorage.sessionEvent = sessionEvent
        }
        // Flag a token refresh once the access token has expired
        thread(start = true) {
            lightBoxSession.token?.let { token ->
                val currentSeconds = System.currentTimeMillis().div(MILLIS)
                val initialGrantInSeconds =
                    token.initialGrantInChain?.div(MILLIS) ?: 0L
                val accessTokenTTL = token.accessTokenTTL ?: 0L
                // Remaining lifetime in seconds is the TTL plus the grant time minus the current
                // time. For example, a grant of 1,000,000,000 ms becomes 1,000,000 s; with a TTL
                // of 3,600 and a current time of 1,003,700 s, the result is -100, so REFRESH is
                // set. A missing grant counts as 0, leaving the TTL minus the current epoch
                // seconds.
                val tokenRemainingSeconds = (accessTokenTTL + initialGrantInSeconds)
                    .minus(currentSeconds)
                if (tokenRemainingSeconds <= 0) {
                    userDataStorage.sessionEvent =
                        SessionEvent.REFRESH
                }
            }
        }
    }
}
