/*
 * Holds one guest's identifiers, name and ticket kind, all nullable; Party uses it for primary and
 * linked guests.
 */
package com.evtetec.wdpro.ma.das.services.models.response

/**
 * @property ticketType Type of ticket
 */

data class Guest(
    val id: String?,
    val name: String?,
    val characterId: String?,
    val ticketType: com.evtetec.wdpro.ma.das.services.models.response.Guest.TicketType?
) {
    /**
     * Guest holds this as nullable, so a missing ticket kind is null, not OTHER.
     */
    enum class TicketType {
        TICKET,
        PASS,
        SPECIAL_EVENT,
        OTHER
    }
}
