/*
 * Immutable data class for one membership: its Card list, holder names, isPrimary flag and number.
 */
package com.evtetec.hkdlprofile.profile.apimodels

data class Membership(
    val cards: List<Card>,
    val lastName: String,
    val firstName: String,
    val isPrimary: Boolean,
    val number: Int
)
