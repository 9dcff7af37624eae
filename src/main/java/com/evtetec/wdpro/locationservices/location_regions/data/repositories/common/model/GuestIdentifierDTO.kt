/*
 * Pairs a guest id string with the kind of id it is.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model

data class GuestIdentifierDTO (
    val guestId: String,
    val guestIDTypeDTO: GuestIDTypeDTO
)
