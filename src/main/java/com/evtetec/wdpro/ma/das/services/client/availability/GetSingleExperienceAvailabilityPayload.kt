/*
 * Carries the park and experience IDs that together form the single-experience availability path.
 */
package com.evtetec.wdpro.ma.das.services.client.availability

data class GetSingleExperienceAvailabilityPayload(val pathParameters: PathParameters) {
    data class PathParameters(
        val parkId: String,
        val experienceId: String
    )
}
