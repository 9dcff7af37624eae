/*
 * Overrides fetchSubscriptions so that the subscription list is built locally from live
 * configuration. The configured public list id becomes a single NotificationPreference, which is
 * saved to the analytics UI cache and then passed to the registered listeners.
 */
package app.syrovik.account

import com.evtetec.wdpro.ref_unify_messaging.analytics.AnalyticsCacheUiPreference
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import app.facility4.LiveConfigurations
import kotlinx.coroutines.CoroutineDispatcher
import notification.NotificationPreference
import app.notifications2.NotificationService
import profile.subscriptions.SubscriptionListener
import messaging.subscriptions.SubscriptionListsManager
import app.tracking.CrashHelper
import javax.inject.Inject

class PublicSubscriptionListsManager @Inject constructor(
    private val liveConfigurations: LiveConfigurations,
    authenticationManager: AuthenticationManager,
    mobileNotificationApiClient: NotificationService,
    coroutineDispatcher: CoroutineDispatcher,
    private val analyticsCacheUiPreference: AnalyticsCacheUiPreference,
    crashHelper: CrashHelper,
    subscriptionListsListeners: Set<@JvmSuppressWildcards SubscriptionListener>
) : SubscriptionListsManager(
    liveConfigurations, authenticationManager,
    mobileNotificationApiClient, coroutineDispatcher,
    analyticsCacheUiPreference, crashHelper, subscriptionListsListeners
) {

    override fun fetchSubscriptions() {
        // If the push config or its public list is null, the method returns without saving
        // anything or notifying the listeners.
        val publicListId = liveConfigurations.pushNotificationsConfig?.publicList
        publicListId?.let {
            // The id also serves as the name, the display texts are empty, and both selection
            // flags are true, so the guest is treated as subscribed by default.
            val subscription = NotificationPreference(
                id = publicListId,
                name = publicListId,
                displayName = "",
                displaySummaryText = "",
                description = "",
                isDefaultGuestSelected = true,
                isGuestSelected = true
            )
            val subscriptions = listOf(subscription)
            // The cache is written before the listeners are notified.
            analyticsCacheUiPreference.saveSubscriptions(subscriptions)
            notifyListeners(subscriptions)
        }
    }
}
