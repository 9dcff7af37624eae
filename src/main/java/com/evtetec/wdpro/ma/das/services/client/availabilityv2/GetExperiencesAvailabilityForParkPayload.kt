package com.evtetec.wdpro.ma.das.services.client.availabilityv2

/**
 * Payload for getting the availability of all experiences in a park.
 */
data class GetExperiencesAvailabilityForParkPayload(val pathParameters: PathParameters) {
    /**
     * Path Parameters.
     *
     * @param parkId - Identifier of the park
     */
    data class PathParameters(val parkId: String)
}
