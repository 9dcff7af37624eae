package com.evtetec.wdpro.ma.das.services.models.response

/**
 * Container to hold the party information.
 *
 * @property primaryGuest The primary guest of this sub-party
 * @property linkedGuests Guests linked to the primary guest
 * @property selectionLimit Maximum number of guests that can be selected
 */

data class Party(
    val primaryGuest: Guest?,
    val linkedGuests: List<Guest>?,
    val selectionLimit: Int?
)
