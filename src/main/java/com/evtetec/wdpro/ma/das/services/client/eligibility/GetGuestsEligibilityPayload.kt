/*
 * Holds the four query values for a guests-eligibility request, and nothing for the path.
 */
package com.evtetec.wdpro.ma.das.services.client.eligibility

data class GetGuestsEligibilityPayload(
    val queryParameters: QueryParameters
) {
    data class QueryParameters(
        val guestIds: List<String>,
        val primaryGuestId: String,
        val experienceId: String,
        val parkId: String
    )
}
