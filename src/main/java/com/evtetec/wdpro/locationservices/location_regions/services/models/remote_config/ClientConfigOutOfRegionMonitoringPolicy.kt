/*
 * Holds out-of-region polling settings: a distance filter in meters and a frequency in seconds.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config

data class ClientConfigOutOfRegionMonitoringPolicy(
    val locationPollingDistanceFilterInMeters: Int,
    val locationPollingFrequencyInSeconds: Int
)
