/*
 * Entitlement-wide ids and flags used by the mapper, whose ids may end in ";type=xid".
 */
package com.evtetec.wdpro.ma.support.itinerary.cache.model

data class MAAbbreviatedEntitlementInfo(
    val loggedInGuestId: String?,
    val ownerId: String?,
    val modifiable: Boolean,
    val cancelable: Boolean
)
