/*
 * Subscribes to profile events on a sticky event bus, registering itself in its constructor. After
 * a successful account creation, it passes the event payload to changeUser on the injected helper.
 * After a successful subscription change, it rebuilds the payload as a one-item subscription list
 * holding the id and enabled flag. It then hands that list to every injected subscription-lists
 * listener.
 */
package com.evtetec.wdpro.park.listeners

import com.evtetec.messaging.mobile.android.lib.model.guest.Subscription
import com.evtetec.wdpro.park.braze.BrazeHelper
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.notification.domain.model.SubscriptionActionEvent
import com.evtetec.wdpro.ref_unify_messaging.listener.SubscriptionListsListener
import com.squareup.otto.StickyEventBus
import com.squareup.otto.Subscribe
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileListener @Inject constructor(
    bus: StickyEventBus,
    private val brazeHelper: BrazeHelper,
    private val subscriptionListsListeners: @JvmSuppressWildcards Set<SubscriptionListsListener>
) {

    init {
        bus.register(this)
    }

    @Subscribe
    fun onCreateAccountDataEvent(event: ProfileManager.CreateAccountDataEvent) {
        if (event.isSuccess) {
            brazeHelper.changeUser(event.payload)
        }
    }

    @Subscribe
    fun onSubscriptionActionEvent(event: SubscriptionActionEvent) {
        // If the payload is null or the event failed, nothing is built and no listener is called.
        event.payload?.takeIf { event.isSuccess }?.apply {
            val oldSubscription = Subscription()
            oldSubscription.recipientListId = this.getId()
            oldSubscription.setEnabled(this.isEnabled)
            val oldSubscriptions = listOf(oldSubscription)
            subscriptionListsListeners.forEach { it.onResult(oldSubscriptions) }
        }
    }
}
