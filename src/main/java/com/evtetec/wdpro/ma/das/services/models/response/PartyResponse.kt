package com.evtetec.wdpro.ma.das.services.models.response

/**
 * @property parties Party information.
 */

data class PartyResponse(
    val bookingGuestId: String?,
    val parties: List<Party>?
)
