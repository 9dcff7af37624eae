/*
 * Groups an availability request's inputs by where they go in the HTTP request: the experience id
 * goes into the path, and the guest identifiers go into the query.
 */
package com.evtetec.wdpro.ma.das.services.client.availabilityv3

data class GetExperiencesAvailabilityPayload(
    val pathParameters: PathParameters,
    val queryParameters: QueryParameters
) {
    data class PathParameters(
        val experienceId: String
    )

    data class QueryParameters(
        val primaryGuestId: String,
        val guestIds: List<String>
    )
}
