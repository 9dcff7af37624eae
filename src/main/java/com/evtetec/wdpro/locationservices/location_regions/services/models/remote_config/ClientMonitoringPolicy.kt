package com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config

/**
 * Contains monitoring policy-specific configuration values for various services.
 *
 * @property policyPrecision The level of precision for this monitoring policy.
 * @property locationMovementMonitoringRadiusInMeters The distance around the current location that is monitored for
 * movement.
 * @property locationPollingDistanceFilterInMeters The distance filter in meters used for location polling.
 * @property locationPollingFrequencyInSeconds The frequency in which a location poll is initiated.
 */
data class ClientMonitoringPolicy(
    val policyPrecision: ClientMonitoringPolicyPrecision,
    val locationMovementMonitoringRadiusInMeters: Int?,
    val locationPollingDistanceFilterInMeters: Int,
    val locationPollingFrequencyInSeconds: Int
)
