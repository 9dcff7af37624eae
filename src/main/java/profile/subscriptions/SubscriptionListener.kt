/*
 * Callback that receives the subscription lists once they have loaded.
 */
package profile.subscriptions

import app.notifications.model.SubscriptionList

interface SubscriptionListener {
    fun onSubscriptionListsLoaded(subscriptionLists: List<SubscriptionList>)
}
