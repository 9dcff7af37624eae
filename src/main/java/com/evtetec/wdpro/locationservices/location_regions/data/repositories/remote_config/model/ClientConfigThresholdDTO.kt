/*
 * Groups the settings for one threshold: a battery level, an id, an accuracy, a precision, a list
 * of policies and two separate monitoring policies of the same type. Every field is non-null.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model

data class ClientConfigThresholdDTO(
    val batteryLevelThreshold: Double,
    val id: String,
    val desiredAccuracy: ClientConfigAccuracyDTO,
    val inRegionMonitoringPolicy: ClientMonitoringPolicyDTO,
    val onAppForegroundLocationCheckFrequencyInSeconds: Int,
    val outOfRegionMonitoringPolicy: ClientMonitoringPolicyDTO,
    val outOfRegionPrecision: ClientMonitoringPolicyPrecisionDTO,
    val monitoringPolicies: List<ClientMonitoringPolicyDTO>
)
