/*
 * Immutable data class grouping the dashboard payload: a Membership list, CharacterImageMappings,
 * characterValue, and the account's names, swid, myDisneyFansId and email.
 */
package com.evtetec.hkdlprofile.profile.apimodels

data class ProfileDashboardResponse(
    val memberships: List<Membership>,
    val characterImageMappings: CharacterImageMappings,
    val characterValue: String,
    val lastName: String,
    val firstName: String,
    val swid: String,
    val myDisneyFansId: String,
    val email: String
)
