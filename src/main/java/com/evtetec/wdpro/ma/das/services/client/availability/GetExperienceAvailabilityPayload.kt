/*
 * Holds the one path value, parkId, for the per-park availability request.
 */
package com.evtetec.wdpro.ma.das.services.client.availability

data class GetExperienceAvailabilityPayload(val pathParameters: PathParameters) {
    data class PathParameters(val parkId: String)
}
