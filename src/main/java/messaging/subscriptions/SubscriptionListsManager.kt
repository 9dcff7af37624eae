/*
 * Loads the notification subscription lists, caches them in the analytics UI preference store and
 * passes them to each injected SubscriptionListener. fetchSubscriptions picks the source: a
 * signed-in user's lists come from the notification service, while a guest gets one list built
 * from the live push configuration. Both paths then save the lists and call notifyListeners, which
 * turns each NotificationPreference into a SubscriptionList.
 */
package messaging.subscriptions

import app.facility4.LiveConfigurations
import app.notifications.model.SubscriptionList
import app.notifications2.NotificationService
import app.tracking.CrashHelper
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notification.NotificationPreference
import com.evtetec.wdpro.ref_unify_messaging.analytics.AnalyticsCacheUiPreference
import profile.subscriptions.SubscriptionListener
import javax.inject.Inject

open class SubscriptionListsManager @Inject constructor(
    private val liveConfigurations: LiveConfigurations,
    private val authenticationManager: AuthenticationManager,
    private val mobileNotificationApiClient: NotificationService,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val analyticsCacheUiPreference: AnalyticsCacheUiPreference,
    private val crashHelper: CrashHelper,
    private val subscriptionListsListeners: Set<@JvmSuppressWildcards SubscriptionListener>
) {

    open fun fetchSubscriptions() {
        val pushNotificationsConfig = liveConfigurations.pushNotificationsConfig
        if (authenticationManager.isUserAuthenticated) {
            // A new scope is created on every call, so the fetch is not tied to any caller's
            // lifecycle, and the listener callbacks below run inside this coroutine rather than on
            // the calling thread.
            CoroutineScope(coroutineDispatcher).launch {
                runCatching {
                    val mobileNotificationLists = mobileNotificationApiClient.fetchNotificationList().payload

                    // Any entry in the errors list counts as a failure even when lists came back.
                    // The thrown exception reaches onFailure and is recorded there, so no listener
                    // is called. A null payload passes this check and skips the notify step
                    // without any error.
                    if (!mobileNotificationLists?.errors.isNullOrEmpty()) {
                        throw Exception("mobileNotificationApiClient.getMobileNotificationPreferences returned errors.")
                    }

                    // The received lists are cached and passed on to the listeners.
                    mobileNotificationLists?.notificationInfo?.let {
                        analyticsCacheUiPreference.saveNotificationPreferences(it)
                        notifyListeners(it)
                    }
                }.onFailure { t ->
                    crashHelper.recordHandledException(Exception(t))
                }
            }
        } else {
            // This path runs synchronously. If no public list is configured, nothing is cached and
            // no listener is called.
            pushNotificationsConfig?.publicList?.let {
                // The public list value fills the first two arguments and the next three are empty
                // strings. notifyListeners later copies isGuestSelected = true into the
                // SubscriptionList.
                val config = NotificationPreference(it, it, "", "", "", isDefaultGuestSelected = true, isGuestSelected = true)
                val notificationPreferences = listOf(config)
                analyticsCacheUiPreference.saveNotificationPreferences(notificationPreferences)
                notifyListeners(notificationPreferences)
            }
        }
    }

    protected fun notifyListeners(notificationPreferences: List<NotificationPreference>) {
        // Each listener receives the same converted list, in the set's iteration order.
        notificationPreferences.map {
            SubscriptionList(
                    it.id,
                    it.name,
                    it.displayName,
                    it.description,
                    it.isGuestSelected
            )
        }.also { subscriptionLists ->
            subscriptionListsListeners.forEach {
                it.onSubscriptionListsLoaded(subscriptionLists)
            }
        }
    }

    companion object
}
