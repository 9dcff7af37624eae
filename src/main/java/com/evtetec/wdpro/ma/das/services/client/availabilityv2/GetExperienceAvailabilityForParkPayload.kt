package com.evtetec.wdpro.ma.das.services.client.availabilityv2

/**
 * Payload for getting the availability of one experience in a park.
 */
data class GetExperienceAvailabilityForParkPayload(val pathParameters: PathParameters) {
    /**
     * Path Parameters.
     *
     * @param parkId - Identifier of the park
     * @param experienceId - Identifier of the experience
     */
    data class PathParameters(val parkId: String, val experienceId: String)
}
