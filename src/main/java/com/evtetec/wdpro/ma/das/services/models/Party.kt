/*
 * Joins one primary guest to a list of linked guests, with an integer selectionLimit.
 */
package com.evtetec.wdpro.ma.das.services.models

data class Party(
    val primaryGuest: Guest,
    val linkedGuests: List<Guest>,
    val selectionLimit: Int
)
