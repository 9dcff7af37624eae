/*
 * Chooses how guest entitlement details are built from the app's configured destination code. The
 * WDW mapper handles that one destination, and the DLR mapper handles every other code. Both
 * mappers are called as functions with the same entitlement info and guest list, and their list is
 * returned as is.
 */
package com.evtetec.wdpro.ma.support.itinerary.cache.provider

import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.ma.support.itinerary.cache.MAEntitlementGuestDetails
import com.evtetec.wdpro.ma.support.itinerary.cache.mapper.DlrGuestToEntitlementGuestDetailsMapper
import com.evtetec.wdpro.ma.support.itinerary.cache.mapper.WdwGuestToEntitlementGuestDetailsMapper
import com.evtetec.wdpro.ma.support.itinerary.cache.model.MAAbbreviatedEntitlementInfo
import com.evtetec.wdpro.service.business.DestinationCode
import com.evtetec.wdpro.service.model.itinerary.Guest

import java.io.IOException

import javax.inject.Inject

class MADefaultEntitlementGuestDetailsProvider @Inject constructor(
        private val parkAppConfiguration: AppConfig,
        private val wdwGuestMapper: WdwGuestToEntitlementGuestDetailsMapper,
        private val dlrGuestMapper: DlrGuestToEntitlementGuestDetailsMapper
) : MAEntitlementGuestDetailsProvider {

    @Throws(IOException::class)
    override fun getEntitlementGuestDetails(entitlementInfo: MAAbbreviatedEntitlementInfo, guests: List<Guest>):
            List<MAEntitlementGuestDetails> {
        // Any destination code other than WDW, including an unexpected one, goes to the DLR
        // mapper.
        return if (parkAppConfiguration.destinationCode == DestinationCode.WDW.destinationCode) {
            wdwGuestMapper(entitlementInfo, guests)
        } else {
            dlrGuestMapper(entitlementInfo, guests)
        }
    }

}
