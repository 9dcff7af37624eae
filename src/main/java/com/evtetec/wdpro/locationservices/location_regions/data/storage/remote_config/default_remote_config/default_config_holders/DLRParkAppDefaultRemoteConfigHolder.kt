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
 * Supplies the built-in client configuration for Source.DLR_PARK_APP. Only the source differs from
 * the other default holders in this package. Every queue, threshold and retry value is written out
 * here separately, so editing this holder leaves the others unchanged.
 */
class DLRParkAppDefaultRemoteConfigHolder(private val deviceInfo: DeviceInfo) :
    DefaultRemoteConfigHolder {

    /**
     * Builds a new ClientConfig on each call, so two callers never get the same instance from this
     * holder. The device fields are read from deviceInfo at call time, not when the holder is
     * constructed. The result is always enabled and never carries a geofence config.
     */
    override fun getDefaultRemoteConfig(): ClientConfig {
        // The three threshold entries run from "normal" through "reduced-power" to "low-power".
        // Their threshold falls 0.5, 0.3, 0.0 and their accuracy falls from HIGH_ACCURACY to
        // LOW_ACCURACY. All three share one retry list in the same order: LOW, MEDIUM, then HIGH
        // precision, with region sizes 10000, 500 and 150. Only the low-power entry sets -1 for
        // both its acquisition and background intervals; the others use positive values. Every
        // background policy leaves regionSize null. The queue's 86400 expiry seconds is 24 × 60 ×
        // 60, one day, while visit versions expire after 1000 days.
        return ClientConfig(
            deviceId = deviceInfo.deviceId,
            source = Source.DLR_PARK_APP,
            device = ClientConfigDevice(
                manufacturer = deviceInfo.manufacturer,
                model = deviceInfo.model,
                os = deviceInfo.os,
                platform = deviceInfo.platform,
                version = deviceInfo.version
            ),
            queue = ClientConfigQueue(
                rateLimitMax = 120,
                thresholdPercentage = 10,
                versionExpirationSeconds = 86400,
                visitVersionExpirationDays = 1000
            ),
            enabled = true,
            geoFenceConfig = null,
            thresholds = listOf(
                ClientConfigThreshold(
                    accessLevel = "normal",
                    accuracy = ClientConfigAccuracy.HIGH_ACCURACY,
                    acquisition = ClientMonitoringPolicy(
                        precision = ClientMonitoringPolicyPrecision.HIGH,
                        regionSize = 200,
                        interval = 30,
                        duration = 40
                    ),
                    backgroundInterval = 300,
                    background = ClientMonitoringPolicy(
                        precision = ClientMonitoringPolicyPrecision.LOW,
                        regionSize = null,
                        interval = 300,
                        duration = 1000
                    ),
                    defaultAccessLevel = ClientMonitoringPolicyPrecision.LOW,
                    retry = listOf(
                        ClientMonitoringPolicy(
                            precision = ClientMonitoringPolicyPrecision.LOW,
                            interval = 21600,
                            duration = 10000,
                            regionSize = 10000
                        ),
                        ClientMonitoringPolicy(
                            precision = ClientMonitoringPolicyPrecision.MEDIUM,
                            interval = 300,
                            duration = 1000,
                            regionSize = 500
                        ),
                        ClientMonitoringPolicy(
                            precision = ClientMonitoringPolicyPrecision.HIGH,
                            interval = 30,
                            duration = 20,
                            regionSize = 150
                        )
                    ),
                    threshold = 0.5
                ),
                ClientConfigThreshold(
                    accessLevel = "reduced-power",
                    accuracy = ClientConfigAccuracy.NORMAL_ACCURACY,
                    acquisition = ClientMonitoringPolicy(
                        precision = ClientMonitoringPolicyPrecision.HIGH,
                        regionSize = 1000,
                        interval = 120,
                        duration = 160
                    ),
                    backgroundInterval = 300,
                    background = ClientMonitoringPolicy(
                        precision = ClientMonitoringPolicyPrecision.LOW,
                        regionSize = null,
                        interval = 900,
                        duration = 1000
                    ),
                    defaultAccessLevel = ClientMonitoringPolicyPrecision.LOW,
                    retry = listOf(
                        ClientMonitoringPolicy(
                            precision = ClientMonitoringPolicyPrecision.LOW,
                            interval = 21600,
                            duration = 10000,
                            regionSize = 10000
                        ),
                        ClientMonitoringPolicy(
                            precision = ClientMonitoringPolicyPrecision.MEDIUM,
                            interval = 300,
                            duration = 1000,
                            regionSize = 500
                        ),
                        ClientMonitoringPolicy(
                            precision = ClientMonitoringPolicyPrecision.HIGH,
                            interval = 30,
                            duration = 20,
                            regionSize = 150
                        )
                    ),
                    threshold = 0.3
                ),
                ClientConfigThreshold(
                    accessLevel = "low-power",
                    accuracy = ClientConfigAccuracy.LOW_ACCURACY,
                    acquisition = ClientMonitoringPolicy(
                        precision = ClientMonitoringPolicyPrecision.HIGH,
                        regionSize = 1000,
                        interval = -1,
                        duration = 160
                    ),
                    backgroundInterval = 900,
                    background = ClientMonitoringPolicy(
                        precision = ClientMonitoringPolicyPrecision.LOW,
                        regionSize = null,
                        interval = -1,
                        duration = 1000
                    ),
                    defaultAccessLevel = ClientMonitoringPolicyPrecision.LOW,
                    retry = listOf(
                        ClientMonitoringPolicy(
                            precision = ClientMonitoringPolicyPrecision.LOW,
                            interval = 21600,
                            duration = 10000,
                            regionSize = 10000
                        ),
                        ClientMonitoringPolicy(
                            precision = ClientMonitoringPolicyPrecision.MEDIUM,
                            interval = 300,
                            duration = 1000,
                            regionSize = 500
                        ),
                        ClientMonitoringPolicy(
                            precision = ClientMonitoringPolicyPrecision.HIGH,
                            interval = 30,
                            duration = 20,
                            regionSize = 150
                        )
                    ),
                    threshold = 0.00
                )
            )
        )
    }

}
