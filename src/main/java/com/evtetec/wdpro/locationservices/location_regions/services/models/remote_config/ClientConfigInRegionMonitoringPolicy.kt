/*
 * Holds in-region monitoring settings: a movement radius and polling distance in meters, and
 * polling frequency in seconds.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config

data class ClientConfigInRegionMonitoringPolicy(
    val locationMovementMonitoringRadiusInMeters: Int,
    val locationPollingDistanceFilterInMeters: Int,
    val locationPollingFrequencyInSeconds: Int
)
