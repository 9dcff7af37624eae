/*
 * Per-guest entitlement data, with plan, booking, remaining uses and permission flags all
 * nullable.
 */
package com.evtetec.wdpro.ma.support.itinerary.cache.model

data class MAEntitlementGuest(
    val guestId: String?,
    val planId: String?,
    val canModify: Boolean?,
    val canCancel: Boolean?,
    val usesRemaining: Int?,
    val isOwner: Boolean?,
    val bookingId: String?,
)
