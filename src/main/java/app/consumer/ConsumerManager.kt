/*
 * Tracks one consumer's authentication for a brand. `authenticate` starts an `AuthTask`, and that
 * task's callback leads to `handleAuthenticated`, `handleConsumerSwap` or `handleAuthFailed`. Each
 * of these updates state and consumer under the instance lock, notifies every
 * `StateChangeListener` in `subscriptions`, then reports to and clears the pending
 * `ConsumerListener` set. The consumer is loaded from `ConsumerRepository` at construction when
 * `brandId` is non-empty, and later outcomes save or clear it there. `loginInProgress` lets the
 * block given to `handleTokenExpired` run once, until an auth outcome resets the flag, while
 * `logout` and `resetSession` cancel the task and drop all listeners.
 */
package app.consumer

import android.content.Context
import app.auth.AuthError
import app.auth.AuthErrorType
import app.auth.AuthTask
import app.callback.ConsumerListener
import app.callback.StateChangeListener
import app.logging.EvdeDexLogger
import auth3.AuthParams
import auth3.AuthState as LPAuthState
import com.evdedex.infra.d_2
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 *
 * `ConsumerManager manages the consumer authentication status.`
 *
 * The possible states are listed in [ConsumerManager.AuthState].
 *
 * @property appContext application context
 */
open class ConsumerManager internal constructor(
  private val appContext: Context, private val brandId: String
) {
    /**
     * Built from `appContext` at construction; it supplies the stored consumer, the per-brand auth
     * mode and persistence of auth outcomes.
     */
    private val repository = ConsumerRepository.create(appContext)

    /**
     *
     * `Auth state to manage consumer authentication status`
     *
     * - NOT_AUTHENTICATED - Consumer not authenticated
     *
     * - AUTH_IN_PROGRESS  - Authentication in progress
     *
     * - AUTHENTICATED - Consumer authenticated
     *
     * - AUTH_FAILED - Consumer authentication failed
     *
     * - EXPIRED - Token expired
     */
    enum class AuthState {
        // `handleTokenExpired` reports `EXPIRED` to subscribers, but no code here ever stores
        // `EXPIRED` in `authState`.
        NOT_AUTHENTICATED,
        AUTH_IN_PROGRESS,
        AUTHENTICATED,
        AUTH_FAILED,
        EXPIRED
    }

    /**
     * Null when nothing was stored for the brand, after a reset, or after a failed auth that does
     * not keep the previous consumer.
     */
    private var consumer: Consumer? = null
    private var authState = AuthState.NOT_AUTHENTICATED
    /**
     * Callers waiting on the current `authenticate` call; every outcome handler and
     * `handleTokenExpired` notify them and then clear the set, so each registration is told at
     * most once.
     */
    private val authCallbacks = Collections.newSetFromMap(ConcurrentHashMap<ConsumerListener, Boolean>())
    /**
     * `authenticate` and `resetSession` cancel any earlier task before replacing it, so at most
     * one task is kept here.
     */
    private var authTask: AuthTask? = null

    /**
     * ConcurrentHashMap + Boolean value used intentionally to emulate a concurrent Set.
     */
    private val subscriptions = Collections.newSetFromMap(ConcurrentHashMap<StateChangeListener, Boolean>())
    /**
     * Set to the error by `handleAuthFailed` and reset to null by both success handlers.
     */
    private var lastAuthError: AuthError? = null
    /**
     * Becomes true when `handleTokenExpired` runs its block and stays true until one of the three
     * outcome handlers sets it back to false.
     */
    private val loginInProgress = AtomicBoolean(false)

    init {
        // An empty `brandId` skips the repository lookup and leaves consumer null.
        if (brandId.isNotEmpty()) {
            consumer = repository.findConsumer(brandId)
        }
    }

    @Synchronized
    open fun logout() {
        // Persisted data is cleared first, then `resetSession` clears the in-memory state and
        // listeners.
        repository.clear()
        resetSession()
    }

    @Synchronized
    open fun getConsumer(): Consumer? {
        return consumer
    }

    /**
     * Reads the mode for the `brandId` passed in, which need not be this manager's own `brandId`.
     */
    fun getAuthMode(brandId: String): LPAuthState {
        return repository.getAuthState(brandId)
    }

    /**
     * Block will only be executed ONCE, even when multiple calls attempted simultaneously.
     */
    fun handleTokenExpired(exception: Exception, block: () -> Unit) {
        // `compareAndSet` lets only the caller that flips false to true run block; three
        // concurrent expiries run block once until a handler resets the flag.
        if (loginInProgress.compareAndSet(false, true)) {
            block()
        }

        // Notification runs for every caller, including those that skipped block.
        synchronized(this) {
            val oldConsumer = consumer
            val oldState = authState
            val authSubscriptions = subscriptions
            for (subscription in authSubscriptions) {
                // Subscribers see `EXPIRED` with a null new consumer, while `authState` and
                // consumer themselves stay unchanged.
                subscription.onStateChanged(oldState, AuthState.EXPIRED, oldConsumer, null)
            }
            for (callback in authCallbacks) {
                // Each pending callback gets a `TOKEN_EXPIRED` error with code 401, and the set is
                // then cleared so none is told twice.
                callback.onError(AuthError(type = AuthErrorType.TOKEN_EXPIRED, error = exception, code = 401))
            }
            authCallbacks.clear()
        }
    }

    @Synchronized
    open fun hasConsumer(): Boolean {
        return consumer != null
    }

    @Synchronized
    fun isAuthenticated(): Boolean {
        // Both checks are needed because `markAuthenticated` can set the state while consumer is
        // still null.
        return authState == AuthState.AUTHENTICATED && consumer != null
    }

    @Synchronized
    fun authenticate(
        authParams: AuthParams?,
        idpDomain: String?,
        hostVersion: String?,
        certs: List<String>?,
        unAuthConnectorId: String?,
        authConnectorId: String?,
        performSteUp: Boolean,
        callback: ConsumerListener?
    ) {
        // Only the newest task's listener reports, but callbacks added by earlier calls stay in
        // `authCallbacks` and receive this task's outcome.
        authTask?.cancel()
        authTask = null
        val oldState = authState
        // Set before the task starts, so reads during the task see `AUTH_IN_PROGRESS`.
        authState = AuthState.AUTH_IN_PROGRESS
        if (callback != null) {
            authCallbacks.add(callback)
        }

        // Task results arrive through the anonymous listener below and reach the caller's callback
        // only via `authCallbacks`.
        authTask = AuthTask(
            appContext = appContext,
            appId = brandId,
            domain = idpDomain,
            authParams = authParams,
            hostVersion = hostVersion,
            certList = certs,
            unauthenticatedConnectorId = unAuthConnectorId,
            consumerAuthConnectorId = authConnectorId,
            performSte = performSteUp,
            callback = object : ConsumerListener {

                override fun onError(error: AuthError) {
                    handleAuthFailed(error, authParams)
                }

                override fun onConsumerAttached(consumer: Consumer) {
                    synchronized(this@ConsumerManager) {
                        // No stored consumer (null id), an empty id, or an equal consumer counts
                        // as the same user and goes to `handleAuthenticated`; a stored id that
                        // differs from the returned consumer goes to `handleConsumerSwap`.
                        if (this@ConsumerManager.consumer?.consumerId.isNullOrEmpty() ||
                            this@ConsumerManager.consumer == consumer
                        ) {
                            handleAuthenticated(consumer)
                        } else {
                            handleConsumerSwap(consumer)
                        }
                    }
                }

                // Change events from the task are ignored; swaps are detected in
                // `onConsumerAttached` instead.
                override fun onConsumerChanged(oldConsumer: Consumer, newConsumer: Consumer) {}
            }
        ).also {
            it.start()
        }
        // Subscribers see the old state moving to `AUTH_IN_PROGRESS`, with the unchanged consumer
        // as both old and new.
        for (subscription in subscriptions) {
            subscription.onStateChanged(oldState, authState, consumer, consumer)
        }
    }

    private fun handleAuthenticated(newConsumer: Consumer) {
        val logger = EvdeDexLogger.instance
        logger.info("ConsumerManager", "Successfully logged in ${logger.maskPii(newConsumer)}")

        // Resetting login progress so that login can be attempted again.
        loginInProgress.set(false)
        synchronized(this) {
            val oldState = authState
            val oldConsumer = consumer
            authState = AuthState.AUTHENTICATED
            consumer = newConsumer
            lastAuthError = null
            // Persisting happens only when `d_2.b().a(brandId)` returns true; the in-memory state
            // is updated either way.
            if (d_2.b().a(brandId)) {
                repository.save(appId = brandId, consumer = newConsumer)
            }
            for (sub in subscriptions) {
                sub.onStateChanged(oldState, authState, oldConsumer, newConsumer)
            }
            for (callback in authCallbacks) {
                callback.onConsumerAttached(newConsumer)
            }
            // Cleared after delivery so later outcomes do not reach these callbacks again.
            authCallbacks.clear()
        }
    }

    /**
     * Replaces the stored consumer with a different one returned by authentication.
     */
    private fun handleConsumerSwap(newConsumer: Consumer) {
        val logger = EvdeDexLogger.instance
        logger.info(
            "ConsumerManager",
            "Encountered unexpected consumerId; performing consumer swap from ${logger.maskPii(consumer)} to ${
                logger.maskPii(newConsumer)
            }."
        )

        // Resetting login progress so that login can be attempted again.
        loginInProgress.set(false)
        synchronized(this) {
            val oldConsumer = consumer
            authState = AuthState.AUTHENTICATED
            consumer = newConsumer
            lastAuthError = null
            if (d_2.b().a(brandId)) {
                repository.save(appId = brandId, consumer = newConsumer)
            }
            for (sub in subscriptions) {
                // Subscribers see `AUTHENTICATED` on both sides whatever `authState` held before,
                // along with the old and new consumers.
                sub.onStateChanged(AuthState.AUTHENTICATED, AuthState.AUTHENTICATED, oldConsumer, newConsumer)
            }
            for (callback in authCallbacks) {
                // Pending callbacks get `onConsumerChanged` rather than `onConsumerAttached`.
                callback.onConsumerChanged(oldConsumer!!, newConsumer)
            }
            authCallbacks.clear()
        }
    }

    @Synchronized
    fun markNotAuthenticated() {
        // Changes only the state, without touching consumer, storage or listeners, and without
        // notifying subscribers.
        authState = AuthState.NOT_AUTHENTICATED
    }

    @Synchronized
    fun markAuthenticated() {
        authState = AuthState.AUTHENTICATED
    }

    private fun handleAuthFailed(authError: AuthError, initialAuthParams: AuthParams?) {
        EvdeDexLogger.instance.warn("ConsumerManager", "Auth failed. Reason: $authError")
        // Resetting login progress so that login can be attempted again.
        loginInProgress.set(false)

        synchronized(this) {
            val oldState = authState
            val oldConsumer = consumer

            /**
             * Check if we have previous valid authenticated consumer although consumer authentication failed.
             */
            val isAuthenticatedWithoutRefreshToken = initialAuthParams?.let { params ->
                (params.authState == LPAuthState.AUTH && !params.idpToken.isNullOrBlank()) && authError.code == 401
            } ?: false
            authState = AuthState.AUTH_FAILED
            // The previous consumer is kept only for AUTH-mode params with a non-blank `idpToken`
            // and an error code of 401; null params, a blank token or a code of 403 clear it.
            if (oldConsumer != null && isAuthenticatedWithoutRefreshToken) {
                consumer = oldConsumer
            } else {
                consumer = null
            }
            lastAuthError = authError
            // Storage is cleared even when the in-memory consumer is kept.
            repository.save(appId = brandId, consumer = null)
            for (sub in subscriptions) {
                // Subscribers always get null as the new consumer, even when the old one stays in
                // memory.
                sub.onStateChanged(oldState, authState, oldConsumer, null)
            }
            for (callback in authCallbacks) {
                callback.onError(authError)
            }
            authCallbacks.clear()
        }
    }

    /**
     * Subscribers are told about the move to `NOT_AUTHENTICATED` before being cleared, so they get
     * this change and nothing after it.
     */
    fun resetSession() {
        authTask?.cancel()
        authTask = null
        val oldConsumer = consumer
        val oldState = authState
        authState = AuthState.NOT_AUTHENTICATED
        consumer = null
        for (sub in subscriptions) {
            sub.onStateChanged(oldState, authState, oldConsumer, null)
        }
        authCallbacks.clear()
        // Listeners must call `addSubscription` again after a reset to receive further changes.
        subscriptions.clear()
    }

    @Synchronized
    open fun addSubscription(subscription: StateChangeListener) {
        subscriptions.add(subscription)
    }

    @Synchronized
    fun removeSubscription(subscription: StateChangeListener): Boolean {
        return subscriptions.remove(subscription)
    }

    companion object {
        /**
         * Utility method which provides access to [AuthParams.accessToken] field from Consumer object.
         */
        @JvmStatic
        fun Consumer?.extractAuthToken(): String? {
            // Returns the access token only when `authParams` is in AUTH mode; a null consumer,
            // null params or any other mode gives null.
            return this?.authParams?.let { params ->
                params.takeIf { it.authState == LPAuthState.AUTH }?.accessToken
            }
        }
    }
}
