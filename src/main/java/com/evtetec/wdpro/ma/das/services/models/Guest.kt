/*
 * Describes one guest; characterId and ticketType are nullable, so readers must handle their
 * absence.
 */
package com.evtetec.wdpro.ma.das.services.models

data class Guest(
    val id: String,
    val name: String,
    val characterId: String?,
    val ticketType: TicketType?
) {

    enum class TicketType {
        TICKET, PASS, SPECIAL_EVENT, OTHER
    }

}
