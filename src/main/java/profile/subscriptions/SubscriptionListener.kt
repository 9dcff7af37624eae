package profile.subscriptions

import app.notifications.model.Subscription2

interface SubscriptionListener {
    /**
     * Receives the subscription lists once they have been loaded.
     */
    fun onSubscriptionListsLoaded(subscriptionLists: List<Subscription2>)
}
