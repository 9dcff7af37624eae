/*
 * Guest identity and avatar reference, with every field nullable.
 */
package com.evtetec.wdpro.ma.support.itinerary.cache.model

data class MAGuest(
    val guestId: String?,
    val firstName: String?,
    val lastName: String?,
    val mepSerialNumber: Int?,
    val active: Boolean?,
    val avatarId: String?
)
