/*
 * Describes one monitoring policy as a precision level plus three non-null integer settings: a
 * movement radius, a distance filter and a polling frequency.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model

data class ClientMonitoringPolicyDTO(
    val policyPrecision: ClientMonitoringPolicyPrecisionDTO,
    val locationMovementMonitoringRadiusInMeters: Int,
    val locationPollingDistanceFilterInMeters: Int,
    val locationPollingFrequencyInSeconds: Int
)
