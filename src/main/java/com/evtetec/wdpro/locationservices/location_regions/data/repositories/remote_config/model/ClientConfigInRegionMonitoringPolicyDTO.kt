/*
 * Groups a movement radius and distance filter in meters with a polling frequency in seconds, all
 * as integers.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model

data class ClientConfigInRegionMonitoringPolicyDTO(
    val locationMovementMonitoringRadiusInMeters: Int,
    val locationPollingDistanceFilterInMeters: Int,
    val locationPollingFrequencyInSeconds: Int,
)
