/*
 * Pairs a bookingGuestId string with a list of Party groups.
 */
package com.evtetec.wdpro.ma.das.services.models

data class PartyResponse(
    val bookingGuestId: String,
    val parties: List<Party>
)
