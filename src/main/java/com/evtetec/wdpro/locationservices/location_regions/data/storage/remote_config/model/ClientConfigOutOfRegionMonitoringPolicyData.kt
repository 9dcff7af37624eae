/*
 * Holds only polling distance filter and frequency, with no precision or movement radius.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model

data class ClientConfigOutOfRegionMonitoringPolicyData(
    val locationPollingDistanceFilterInMeters: Int,
    val locationPollingFrequencyInSeconds: Int
)
