/*
 * Creates the default ClientConfig for the PLAY_APP source, implementing
 * DefaultRemoteConfigHolder. It fills device identity from DeviceInfo and sets every other field
 * to constants: queue limits, enabled, and three monitoring thresholds keyed by battery level.
 * getDefaultRemoteConfig is the only method and the class holds nothing but DeviceInfo, so callers
 * need no setup and may call it repeatedly. Each invocation re-reads DeviceInfo and allocates new
 * model objects and lists. The constants duplicate those of the other holders in this package,
 * differing only in source, and a change here stays local to PLAY_APP.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_holders

import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceInfo
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.DefaultRemoteConfigHolder
import com.evtetec.wdpro.locationservices.location_regions.services.enums.Source
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientConfig
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientConfigAccuracy
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientConfigDevice
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientConfigQueue
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientConfigThreshold
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientMonitoringPolicy
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientMonitoringPolicyPrecision

/**
 * Implements DefaultRemoteConfigHolder for PLAY_APP, with that source value written into the code
 * rather than injected as GenericDefaultRemoteConfigHolder does. DeviceInfo is the single
 * dependency and provides getDeviceId, getOS, manufacturer, model, platform and version. Those
 * values pass through untouched, so whatever DeviceInfo returns, blank or changing, appears in the
 * config as is. With no mutable fields in this class, the differences between results of repeated
 * calls come only from DeviceInfo.
 */
class PlayAppDefaultRemoteConfigHolder(private val deviceInfo: DeviceInfo) :
    DefaultRemoteConfigHolder {

    /**
     * Builds and returns the config in a single expression without any conditional paths. Besides
     * the fixed PLAY_APP source, only id and device vary, taken from DeviceInfo. enabled is
     * hard-coded true. configurations always lists three thresholds, normal, reduced-power and
     * low-power, in that order, with batteryLevelThreshold 0.5, 0.3 and 0.00 respectively. listOf
     * preserves this order for anyone iterating the result. Nothing here catches exceptions, so an
     * error from DeviceInfo or a model constructor surfaces to the caller.
     */
    override fun getDefaultRemoteConfig(): ClientConfig {
        // Example values: the queue flush interval is 120 s, or 2 minutes, and the maximum age is
        // 86400 s, or 24 hours, with flush size 10 and maximum size 1000. In-region polling goes
        // from 30 s in normal to 120 s in reduced-power and -1 in low-power. The filter rises from
        // 40 m to 160 m and the radius from 200 m to 1000 m. Out-of-region policies stay LOW with
        // a null radius and a 1000 m filter, polling 300 s, 900 s, then -1. The foreground check
        // is 300, 300, then 900 s. Each threshold repeats LOW 21600 s / 10000 m / 10000 m, MEDIUM
        // 300 s / 1000 m / 500 m and HIGH 30 s / 20 m / 150 m. Named arguments make the differing
        // order harmless.
        return ClientConfig(
            id = deviceInfo.getDeviceId(),
            source = Source.PLAY_APP,
            device = ClientConfigDevice(
                manufacturer = deviceInfo.manufacturer,
                model = deviceInfo.model,
                os = deviceInfo.getOS(),
                platform = deviceInfo.platform,
                version = deviceInfo.version
            ),
            queue = ClientConfigQueue(
                flushIntervalInSeconds = 120,
                flushSize = 10,
                maxAgeInSeconds = 86400,
                maxSize = 1000
            ),
            enabled = true,
            configurations = listOf(
                ClientConfigThreshold(
                    id = "normal",
                    desiredAccuracy = ClientConfigAccuracy.HIGH_ACCURACY,
                    inRegionMonitoringPolicy = ClientMonitoringPolicy(
                        policyPrecision = ClientMonitoringPolicyPrecision.HIGH,
                        locationMovementMonitoringRadiusInMeters = 200,
                        locationPollingFrequencyInSeconds = 30,
                        locationPollingDistanceFilterInMeters = 40
                    ),
                    onAppForegroundLocationCheckFrequencyInSeconds = 300,
                    outOfRegionMonitoringPolicy = ClientMonitoringPolicy(
                        policyPrecision = ClientMonitoringPolicyPrecision.LOW,
                        locationMovementMonitoringRadiusInMeters = null,
                        locationPollingFrequencyInSeconds = 300,
                        locationPollingDistanceFilterInMeters = 1000
                    ),
                    outOfRegionPrecision = ClientMonitoringPolicyPrecision.LOW,
                    monitoringPolicies = listOf(
                        ClientMonitoringPolicy(
                            policyPrecision = ClientMonitoringPolicyPrecision.LOW,
                            locationPollingFrequencyInSeconds = 21600,
                            locationPollingDistanceFilterInMeters = 10000,
                            locationMovementMonitoringRadiusInMeters = 10000
                        ),
                        ClientMonitoringPolicy(
                            policyPrecision = ClientMonitoringPolicyPrecision.MEDIUM,
                            locationPollingFrequencyInSeconds = 300,
                            locationPollingDistanceFilterInMeters = 1000,
                            locationMovementMonitoringRadiusInMeters = 500
                        ),
                        ClientMonitoringPolicy(
                            policyPrecision = ClientMonitoringPolicyPrecision.HIGH,
                            locationPollingFrequencyInSeconds = 30,
                            locationPollingDistanceFilterInMeters = 20,
                            locationMovementMonitoringRadiusInMeters = 150
                        )
                    ),
                    batteryLevelThreshold = 0.5
                ),
                ClientConfigThreshold(
                    id = "reduced-power",
                    desiredAccuracy = ClientConfigAccuracy.NORMAL_ACCURACY,
                    inRegionMonitoringPolicy = ClientMonitoringPolicy(
                        policyPrecision = ClientMonitoringPolicyPrecision.HIGH,
                        locationMovementMonitoringRadiusInMeters = 1000,
                        locationPollingFrequencyInSeconds = 120,
                        locationPollingDistanceFilterInMeters = 160
                    ),
                    onAppForegroundLocationCheckFrequencyInSeconds = 300,
                    outOfRegionMonitoringPolicy = ClientMonitoringPolicy(
                        policyPrecision = ClientMonitoringPolicyPrecision.LOW,
                        locationMovementMonitoringRadiusInMeters = null,
                        locationPollingFrequencyInSeconds = 900,
                        locationPollingDistanceFilterInMeters = 1000
                    ),
                    outOfRegionPrecision = ClientMonitoringPolicyPrecision.LOW,
                    monitoringPolicies = listOf(
                        ClientMonitoringPolicy(
                            policyPrecision = ClientMonitoringPolicyPrecision.LOW,
                            locationPollingFrequencyInSeconds = 21600,
                            locationPollingDistanceFilterInMeters = 10000,
                            locationMovementMonitoringRadiusInMeters = 10000
                        ),
                        ClientMonitoringPolicy(
                            policyPrecision = ClientMonitoringPolicyPrecision.MEDIUM,
                            locationPollingFrequencyInSeconds = 300,
                            locationPollingDistanceFilterInMeters = 1000,
                            locationMovementMonitoringRadiusInMeters = 500
                        ),
                        ClientMonitoringPolicy(
                            policyPrecision = ClientMonitoringPolicyPrecision.HIGH,
                            locationPollingFrequencyInSeconds = 30,
                            locationPollingDistanceFilterInMeters = 20,
                            locationMovementMonitoringRadiusInMeters = 150
                        )
                    ),
                    batteryLevelThreshold = 0.3
                ),
                ClientConfigThreshold(
                    id = "low-power",
                    desiredAccuracy = ClientConfigAccuracy.LOW_ACCURACY,
                    inRegionMonitoringPolicy = ClientMonitoringPolicy(
                        policyPrecision = ClientMonitoringPolicyPrecision.HIGH,
                        locationMovementMonitoringRadiusInMeters = 1000,
                        locationPollingFrequencyInSeconds = -1,
                        locationPollingDistanceFilterInMeters = 160
                    ),
                    onAppForegroundLocationCheckFrequencyInSeconds = 900,
                    outOfRegionMonitoringPolicy = ClientMonitoringPolicy(
                        policyPrecision = ClientMonitoringPolicyPrecision.LOW,
                        locationMovementMonitoringRadiusInMeters = null,
                        locationPollingFrequencyInSeconds = -1,
                        locationPollingDistanceFilterInMeters = 1000
                    ),
                    outOfRegionPrecision = ClientMonitoringPolicyPrecision.LOW,
                    monitoringPolicies = listOf(
                        ClientMonitoringPolicy(
                            policyPrecision = ClientMonitoringPolicyPrecision.LOW,
                            locationPollingFrequencyInSeconds = 21600,
                            locationPollingDistanceFilterInMeters = 10000,
                            locationMovementMonitoringRadiusInMeters = 10000
                        ),
                        ClientMonitoringPolicy(
                            policyPrecision = ClientMonitoringPolicyPrecision.MEDIUM,
                            locationPollingFrequencyInSeconds = 300,
                            locationPollingDistanceFilterInMeters = 1000,
                            locationMovementMonitoringRadiusInMeters = 500
                        ),
                        ClientMonitoringPolicy(
                            policyPrecision = ClientMonitoringPolicyPrecision.HIGH,
                            locationPollingFrequencyInSeconds = 30,
                            locationPollingDistanceFilterInMeters = 20,
                            locationMovementMonitoringRadiusInMeters = 150
                        )
                    ),
                    batteryLevelThreshold = 0.00
                )
            )
        )
    }

}
