package com.evtetec.wdpro.park.braze

import android.location.Location
import com.appboy.models.cards.Card
import com.evtetec.wdpro.ref_unify_messaging.listener.SubscriptionListsListener

/**
 * Also receives subscription list results, which implementations can store as user attributes.
 */
interface BrazeHelper : SubscriptionListsListener {

    fun changeUser(swid: String)

    /**
     * Sends the user's last known location, optionally requesting an immediate data flush.
     */
    fun sendUserLocation(location: Location, isRequestImmediateDataFlush: Boolean)
    /**
     * Gets the ids of the dashboard content cards
     */
    fun getDashboardContentCards(): List<String> {
        // Default returns no ids; implementations that show dashboard cards override this.
        return emptyList()
    }

    /**
     * Deserializes the Content Card Object
     */
    fun deserializeContentCard(data: String): Card

    /**
     * Refreshes content cards
     */
    fun refreshContentCards()

    companion object
}
