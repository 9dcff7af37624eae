/*
 * Turns the service's guests for one entitlement into MAEntitlementGuestDetails, one per guest,
 * ordered by MAEntitlementGuestDetails.dlrComparator. Per-guest fields come from each Guest.
 * Cancellability and the chargeable test come from the shared entitlement info, so every guest in
 * the list gets the same isCancellable.
 */
package com.evtetec.wdpro.ma.support.itinerary.cache.mapper

import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import com.evtetec.wdpro.ma.support.itinerary.cache.MAEntitlementGuestDetails
import com.evtetec.wdpro.ma.support.itinerary.cache.constant.MAItineraryConstants
import com.evtetec.wdpro.ma.support.itinerary.cache.model.MAAbbreviatedEntitlementInfo
import com.evtetec.wdpro.service.model.itinerary.Guest

import javax.inject.Inject

class DlrGuestToEntitlementGuestDetailsMapper @Inject constructor() {

    operator fun invoke(
        entitlementInfo: MAAbbreviatedEntitlementInfo,
        guests: List<Guest>
    ): List<MAEntitlementGuestDetails> {
        // An empty guest list gives an empty result, and the result is a new sorted list rather
        // than the input order.
        return guests.map {
            // One ticket type supplies both guestTicketType and the icon, so the two always agree.
            val ticketType = MAEntitlementGuestDetails.getGuestTicketType(it.guestType)
            // Chargeable means the guest's xid equals ownerId with the suffix removed; for
            // example, owner "abc;type=xid" matches guest "abc". The mep fields are always null
            // from this source.
            MAEntitlementGuestDetails(
                    xid = it.xid,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    mepNumber = null,
                    mepState = null,
                    imageUrl = ticketType.icon,
                    entitlementId = it.entitlementId, // Plan ID
                    orderId = it.bookingId,
                    isModifiable = it.isModifiable,
                    isCancellable = entitlementInfo.cancelable,
                    usesRemaining = it.redemptionsRemaining,
                    // the owner id carries the xid type suffix, the guest xid does not
                    isChargeable = it.xid == entitlementInfo.ownerId?.removeSuffix(MAItineraryConstants.GUEST_ID_TYPE_SUFFIX),
                    guestTicketType = ticketType,
                    encodedOrderId = it.orderId,
                    mappedEntitledObject = it.itemId,
            )
        }.sortedWith(MAEntitlementGuestDetails.dlrComparator)
    }
}
