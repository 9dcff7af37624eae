package com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config

/**
 * Contains threshold-specific configuration values for various services.
 *
 * @property batteryLevelThreshold The battery level threshold for this configuration.
 * @property id Unique identifier for the threshold.
 * @property desiredAccuracy The accuracy definition for the area(s) to be monitored.
 * @property inRegionMonitoringPolicy The monitoring policy for when a user is inside an area/region.
 * @property onAppForegroundLocationCheckFrequencyInSeconds How often the app attempts to get a user's current location when the
 * app is in the foreground.
 * @property outOfRegionMonitoringPolicy The monitoring policy for when a user is outside an area/region.
 * @property outOfRegionPrecision The level of location tracking outside of the regions.
 * @property monitoringPolicies List of monitoring policies for this threshold.
 */
data class ClientConfigThreshold(
    val batteryLevelThreshold: Double,
    val id: String,
    val desiredAccuracy: ClientConfigAccuracy,
    val inRegionMonitoringPolicy: ClientMonitoringPolicy,
    val onAppForegroundLocationCheckFrequencyInSeconds: Int,
    val outOfRegionMonitoringPolicy: ClientMonitoringPolicy,
    val outOfRegionPrecision: ClientMonitoringPolicyPrecision,
    val monitoringPolicies: List<ClientMonitoringPolicy>?
)
