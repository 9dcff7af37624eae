/*
 * Declares the analytics operations sent to Braze: custom events and user attributes, user
 * switching, refreshing, deserializing and counting content cards, and location reporting.
 * Extending SubscriptionListener means it also receives loaded subscription lists, which
 * implementations can map onto user attributes.
 */
package analytics3

import android.location.Location
import com.braze.models.cards.Card
import com.braze.models.outgoing.BrazeProperties
import profile.subscriptions.SubscriptionListener

interface BrazeService : SubscriptionListener {

    fun logCustomEvent(customEventName: String,
                       properties: BrazeProperties?)

    fun setCustomStringAttribute(key: String,
                                 value: String)

    fun setCustomBooleanAttribute(key: String,
                                  value: Boolean)

    fun changeUser(swid: String)

    fun refreshContentCards()

    fun deserializeContentCard(data: String): Card?

    fun setLastKnownLocation(location: Location,
                             isRequestImmediateDataFlush: Boolean)

    val hubSegmentIds: List<String>

    val videoSegmentIds: List<String>

    val contentCardUnviewedCount: Int
}
