/*
 * Carries the user id that GetPartiesController encodes into the parties request path.
 */
package com.evtetec.wdpro.ma.das.services.client.party

data class GetPartiesPayload(
    val pathParameters: PathParameters
) {
    data class PathParameters(val userId: String)
}
