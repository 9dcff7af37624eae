/*
 * Carries the single user id placed in the eligibility path.
 */
package com.evtetec.wdpro.ma.das.services.client.eligibility

data class GetUserEligibilityPayload(
    val pathParameters: PathParameters
) {
    data class PathParameters(
        val userId: String
    )
}
