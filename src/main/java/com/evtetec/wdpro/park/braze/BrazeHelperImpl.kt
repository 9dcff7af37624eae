/*
 * Passes user identity, location, subscription flags and content-card calls through to the given
 * IAppboy. onResult sets a custom user attribute for a recipient list only when the current user
 * changed or the list's flag differs from the one last sent. Dashboard card ids come from the
 * cached cards, filtered by feed type and expiry and ordered newest first.
 */
package com.evtetec.wdpro.park.braze

import android.location.Location
import com.appboy.IAppboy
import com.appboy.models.cards.Card
import com.evtetec.messaging.mobile.android.lib.model.guest.Subscription

class BrazeHelperImpl(private val iAppboy: IAppboy) : BrazeHelper {

    private var previousSubscriptionList: HashMap<String, Boolean> = hashMapOf()
    private var previousSwid: String = ""

    override fun changeUser(swid: String) {
        iAppboy.changeUser(swid)
    }

    override fun sendUserLocation(location: Location, isRequestImmediateDataFlush: Boolean) {
        iAppboy.currentUser?.setLastKnownLocation(location.latitude, location.longitude, location.altitude.toDouble(), location.accuracy.toDouble())
        if (isRequestImmediateDataFlush) {
            iAppboy.requestImmediateDataFlush()
        }
    }

    fun setUserAttribute(key: String, value: Boolean) {
        iAppboy.currentUser?.setCustomUserAttribute(key, value)
    }

    override fun onResult(subscriptionLists: List<Subscription>) {

        // Also true while there is no current user, because a null id never equals the stored
        // empty string, so every list is sent again.
        val didUserIdentify = (previousSwid != iAppboy.currentUser?.userId)

        previousSwid = iAppboy.currentUser?.userId ?: ""

        subscriptionLists.forEach {
            // Example: list A was last sent as true and is now false for the same user, so A is
            // set to false. A list not yet in the map reads null and is always sent.
            if (didUserIdentify || it.isEnabled != previousSubscriptionList[it.recipientListId]) {
                previousSubscriptionList[it.recipientListId] = it.isEnabled
                setUserAttribute(it.recipientListId, it.isEnabled)

            }
        }
    }

    override fun getDashboardContentCards(): List<String> {
        return getContentCards("video", "doubleCard", "dashboard")
    }

    override fun deserializeContentCard(data: String): Card {
        return iAppboy.deserializeContentCard(data)
    }

    override fun refreshContentCards() {
        iAppboy.requestContentCardsRefresh(false)
    }

    @Suppress("SameParameterValue")
    private fun getContentCards(vararg allowedFeedTypes: String): List<String> {
        val segmentIds = LinkedHashSet<String>()

        // For the dashboard call this pattern is "video|doubleCard|dashboard". The whole feed-type
        // extra must equal one of these, and cards without that extra are dropped.
        iAppboy.cachedContentCards?.filter {
            val cardFeedType = it.extras["feed-type"]
            return@filter cardFeedType?.matches(Regex(allowedFeedTypes.joinToString("|"))) ?: false
        }?.filter {
            !it.isExpired
        }?.sortedByDescending {
            it.created
        }
                ?.forEach {
                    when {
                        // segmentationId is preferred over dashboardMediaContentId. The
                        // LinkedHashSet drops repeated ids but keeps newest-first order.
                        !it.extras.isNullOrEmpty() && it.extras["segmentationId"] != null -> segmentIds.add(it.extras["segmentationId"] as String)
                        !it.extras.isNullOrEmpty() && it.extras["dashboardMediaContentId"] != null -> segmentIds.add(it.extras["dashboardMediaContentId"] as String)
                    }
                }

        return segmentIds.toList()
    }

    companion object
}
