/*
 * Forwards analytics calls to an IBraze instance, mostly one to one, and adds two pieces of logic.
 * Segment id lists are built from the cached content cards: cards are kept by their feed-type
 * extra and expiry, sorted newest first, and their segmentationId or dashboardMediaContentId
 * extras are collected. Loaded subscription lists become boolean custom attributes. The last user
 * id and the last value per list are kept between calls, so an unchanged value for the same user
 * is not sent again. Attribute and location writes do nothing when IBraze has no current user.
 */
package analytics3

import android.location.Location
import app.notifications.model.SubscriptionList
import com.braze.IBraze
import com.braze.models.cards.Card
import com.braze.models.outgoing.BrazeProperties

class BrazeServiceImpl(private val iBraze: IBraze) : BrazeService {

    companion object {
        private const val HUB_CARD_FEED_TYPE = "hub"
        private const val VIDEO_CARD_FEED_TYPE = "video"
        private const val DOUBLE_CARD_FEED_TYPE = "doubleCard"
        private const val DASHBOARD_CARD_FEED_TYPE = "dashboard"
        private const val FEED_TYPE_BRAZE_KEY = "feed-type"
        private const val SEGMENT_ID_BRAZE_KEY = "segmentationId"
        private const val DASHBOARD_MEDIA_CONTENT_ID_KEY = "dashboardMediaContentId"
    }

    /**
     * User id seen on the previous onSubscriptionListsLoaded call, stored as an empty string when
     * there was no current user.
     */
    private var previousSwid = ""
    /**
     * Last boolean sent for each subscription list name. Entries are added or overwritten but
     * never removed, even when the user changes.
     */
    private var previousSubscriptionList = HashMap<String, Boolean>()

    override fun logCustomEvent(customEventName: String, properties: BrazeProperties?) =
        iBraze.logCustomEvent(customEventName, properties)

    override val hubSegmentIds: List<String>
        get() = getSegmentIdsForFeedTypes(HUB_CARD_FEED_TYPE)

    override fun setCustomStringAttribute(key: String, value: String) {
        iBraze.currentUser?.setCustomUserAttribute(key, value)
    }

    override fun changeUser(swid: String) {
        iBraze.changeUser(swid)
    }

    override fun refreshContentCards() {
        iBraze.requestContentCardsRefresh(false)
    }

    override fun deserializeContentCard(data: String): Card? {
        return iBraze.deserializeContentCard(data)
    }

    override val videoSegmentIds: List<String>
        get() = getSegmentIdsForFeedTypes(VIDEO_CARD_FEED_TYPE, DOUBLE_CARD_FEED_TYPE, DASHBOARD_CARD_FEED_TYPE)

    private fun getSegmentIdsForFeedTypes(vararg feedTypes: String): List<String> {
        val segmentIDSet: MutableSet<String> = hashSetOf()
        iBraze.getCachedContentCards()?.filter { cachedContentCard ->
            var isAppropriateFeedType = false
            val currentFeedType = cachedContentCard.extras[FEED_TYPE_BRAZE_KEY]
            // The feed types are joined into an alternation regex that must match the whole extra
            // value. For example, "video|doubleCard|dashboard" matches "video" but not "videos".
            if (currentFeedType != null && currentFeedType.matches(Regex(feedTypes.joinToString("|")))) {
                isAppropriateFeedType = true
            }
            isAppropriateFeedType && !cachedContentCard.isExpired
        }?.sortedWith(CardCreatedComparator())?.forEach { appropriateContentCard ->
            var cardSegmentID = appropriateContentCard.extras[SEGMENT_ID_BRAZE_KEY]
            // Each card contributes its segmentationId extra, or else its dashboardMediaContentId.
            // Cards with neither extra add nothing, and ids repeated across cards are kept once by
            // the set.
            if (cardSegmentID != null) {
                segmentIDSet.add(cardSegmentID)
            } else {
                cardSegmentID = appropriateContentCard.extras[DASHBOARD_MEDIA_CONTENT_ID_KEY]
                if (cardSegmentID != null) {
                    segmentIDSet.add(cardSegmentID)
                }
            }
        }

        return segmentIDSet.toList()
    }

    override fun onSubscriptionListsLoaded(subscriptionLists: List<SubscriptionList>) {
        // With no current user the id is null, which never equals the stored string, so every list
        // is sent again.
        val isSameUser = previousSwid == iBraze.currentUser?.userId
        previousSwid = iBraze.currentUser?.userId.orEmpty()

        // We want to avoid sending repetitive custom attributes to the backend service Braze if the user did not change
        for (subscriptionList in subscriptionLists) {
            // For the same user, a list name not yet in the map reads as null and is sent. For
            // example, stored true and loaded true is skipped, while stored true and loaded false
            // is stored and sent.
            if (!isSameUser || subscriptionList.isEnabled != previousSubscriptionList[subscriptionList.name]) {
                previousSubscriptionList[subscriptionList.name] = subscriptionList.isEnabled
                setCustomBooleanAttribute(subscriptionList.name, subscriptionList.isEnabled)
            }
        }
    }

    override fun setLastKnownLocation(location: Location, isRequestImmediateDataFlush: Boolean) {
        iBraze.currentUser?.setLastKnownLocation(
            location.latitude,
            location.longitude,
            location.altitude,
            location.accuracy.toDouble()
        )
        if (isRequestImmediateDataFlush) {
            iBraze.requestImmediateDataFlush()
        }
    }

    override val contentCardUnviewedCount: Int
        get() = iBraze.getContentCardUnviewedCount()

    override fun setCustomBooleanAttribute(key: String, value: Boolean) {
        iBraze.currentUser?.setCustomUserAttribute(key, value)
    }

    class CardCreatedComparator : Comparator<Card> {
        override fun compare(firstCard: Card, secondCard: Card): Int {
            // The arguments are swapped, so larger created values sort first and the newest card
            // comes first.
            return secondCard.created compareTo firstCard.created
        }
    }
}
