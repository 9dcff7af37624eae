/*
 * Contract that turns abbreviated entitlement info and a guest list into entitlement details per
 * guest.
 */
package com.evtetec.wdpro.ma.support.itinerary.cache.provider

import com.evtetec.wdpro.ma.support.itinerary.cache.MAEntitlementGuestDetails
import com.evtetec.wdpro.ma.support.itinerary.cache.model.MAAbbreviatedEntitlementInfo
import com.evtetec.wdpro.service.model.itinerary.Guest

import java.io.IOException

interface MAEntitlementGuestDetailsProvider {

    /**
     * The annotation makes IOException a checked exception for Java callers.
     */
    @Throws(IOException::class)
    fun getEntitlementGuestDetails(entitlementInfo: MAAbbreviatedEntitlementInfo, guests: List<Guest>): List<MAEntitlementGuestDetails>
}
