/*
 * Fulfils the BrazeHelper contract with inert methods: subscription results, location updates,
 * card refreshes and user changes are ignored, card deserialization yields null, and only
 * getDashboardContentCards returns something, by deferring to the interface default.
 */
package com.evtetec.wdpro.hkdl.model

import android.location.Location

import com.appboy.models.cards.Card
import com.evtetec.messaging.mobile.android.lib.model.guest.Subscription
import com.evtetec.wdpro.park.braze.BrazeHelper

class HKDLBrazeHelperImpl : BrazeHelper {

    override fun onResult(subscriptionLists: List<Subscription>) {    }

    override fun sendUserLocation(location: Location, isRequestImmediateDataFlush: Boolean) {    }

    override fun refreshContentCards() {    }

    override fun deserializeContentCard(data: String): Card? {
        return null
    }

    override fun getDashboardContentCards(): MutableList<String?>? {
        return super.getDashboardContentCards()
    }

    override fun changeUser(swid: String) {
    }
}
