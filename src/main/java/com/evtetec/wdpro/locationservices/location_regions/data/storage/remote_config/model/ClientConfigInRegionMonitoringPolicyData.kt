/*
 * Stored in-region policy made of three required Int settings; units (meters, seconds) are given
 * only by the field names.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model

data class ClientConfigInRegionMonitoringPolicyData(
    val locationMovementMonitoringRadiusInMeters: Int,
    val locationPollingDistanceFilterInMeters: Int,
    val locationPollingFrequencyInSeconds: Int
)
