/*
 * Holds the entitlement ids that DeleteEntitlementsController places in its request path.
 */
package com.evtetec.wdpro.ma.das.services.client.entitlement

data class DeleteEntitlementsPayload(
    val pathParameters: PathParameters,
) {
    data class PathParameters(
        val entitlementIds: List<String>,
    )
}
