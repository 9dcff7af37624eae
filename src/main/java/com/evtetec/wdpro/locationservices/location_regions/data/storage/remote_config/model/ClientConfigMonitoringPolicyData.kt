/*
 * Holds one monitoring policy read from remote config: a precision level plus movement radius,
 * polling distance filter and polling frequency.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model

data class ClientConfigMonitoringPolicyData(
    val policyPrecision: ClientMonitoringPolicyPrecisionData,
    val locationMovementMonitoringRadiusInMeters: Int,
    val locationPollingDistanceFilterInMeters: Int,
    val locationPollingFrequencyInSeconds: Int
)
