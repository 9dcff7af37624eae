/*
 * Groups one threshold's settings from remote config: battery level, accuracy, foreground check
 * frequency and region monitoring policies.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model

/**
 * Both region policies use the full policy type, while out-of-region precision and the policy list
 * may be null.
 */
data class ClientConfigThresholdData(
    val batteryLevelThreshold: Double,
    val id: String,
    val desiredAccuracy: ClientConfigAccuracyData,
    val inRegionMonitoringPolicy: ClientConfigMonitoringPolicyData,
    val onAppForegroundLocationCheckFrequencyInSeconds: Int,
    val outOfRegionMonitoringPolicy: ClientConfigMonitoringPolicyData,
    val outOfRegionPrecision: ClientMonitoringPolicyPrecisionData?,
    val monitoringPolicies: List<ClientConfigMonitoringPolicyData>?
)
