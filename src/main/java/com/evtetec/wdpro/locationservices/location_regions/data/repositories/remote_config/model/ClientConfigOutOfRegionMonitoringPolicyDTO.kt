/*
 * Immutable holder for two integer polling settings, a distance filter and a frequency, compared
 * by value.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model

data class ClientConfigOutOfRegionMonitoringPolicyDTO(
    val locationPollingDistanceFilterInMeters: Int,
    val locationPollingFrequencyInSeconds: Int
)
