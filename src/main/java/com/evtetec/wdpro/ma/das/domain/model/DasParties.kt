/*
 * Pairs a booking guest ID with a list of DasPrimaryParty entries.
 */
package com.evtetec.wdpro.ma.das.domain.model

data class DasParties(
    val bookingGuestId: String,
    val parties: List<DasPrimaryParty>
)
