/*
 * Builds the fallback ClientConfig for Source.WDW_PARK_APP from fixed values plus identity fields
 * read from the injected DeviceInfo. The fixed values are three thresholds, one queue setting and
 * an enabled flag set to true. getDefaultRemoteConfig is the only entry point, and it constructs a
 * new object graph on every call. Callers therefore never share one instance, and the device
 * values are read at the moment of each call. The thresholds are listed in descending order of
 * their first value (0.5, 0.3, 0.0).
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
 * Implements DefaultRemoteConfigHolder with no mutable state; deviceInfo is its only field and is
 * consulted each time a config is built. Across the three thresholds, several parts are identical:
 * the precision LOW, the trailing LOW/MEDIUM/HIGH policy list, and the null second value of the
 * second policy. They differ in name, accuracy and the first policy's values (200/40/30,
 * 1000/160/120, 1000/160/-1). They also differ in the Int that follows it (300, 300, 900) and the
 * second policy's last value (300, 900, -1).
 */
class WDWParkAppDefaultRemoteConfigHolder(
    private val deviceInfo: DeviceInfo
) : DefaultRemoteConfigHolder {

    // Three thresholds: "normal", "reduced-power" and "low-power"; a value of -1 is passed for the low-power polling values.
    override fun getDefaultRemoteConfig(): ClientConfig {
        // All arguments are positional, and most nested models take several Int values in a row.
        // Swapping two of them still compiles but silently changes the settings, so keep every
        // edit aligned with each constructor's parameter order. The device block copies
        // manufacturer, model, getOS(), platform and version in that order. The id comes from
        // getDeviceId() rather than being fixed. The trailing argument of ClientConfig is passed
        // as null.
        return ClientConfig(
            listOf(
                ClientConfigThreshold(
                    0.5,
                    "normal",
                    ClientConfigAccuracy.HIGH_ACCURACY,
                    ClientMonitoringPolicy(
                        ClientMonitoringPolicyPrecision.HIGH,
                        200,
                        40,
                        30
                    ),
                    300,
                    ClientMonitoringPolicy(
                        ClientMonitoringPolicyPrecision.LOW,
                        null,
                        1000,
                        300
                    ),
                    ClientMonitoringPolicyPrecision.LOW,
                    listOf(
                        ClientMonitoringPolicy(
                            ClientMonitoringPolicyPrecision.LOW,
                            10000,
                            10000,
                            21600
                        ),
                        ClientMonitoringPolicy(
                            ClientMonitoringPolicyPrecision.MEDIUM,
                            500,
                            1000,
                            300
                        ),
                        ClientMonitoringPolicy(
                            ClientMonitoringPolicyPrecision.HIGH,
                            150,
                            20,
                            30
                        )
                    )
                ),
                ClientConfigThreshold(
                    0.3,
                    "reduced-power",
                    ClientConfigAccuracy.NORMAL_ACCURACY,
                    ClientMonitoringPolicy(
                        ClientMonitoringPolicyPrecision.HIGH,
                        1000,
                        160,
                        120
                    ),
                    300,
                    ClientMonitoringPolicy(
                        ClientMonitoringPolicyPrecision.LOW,
                        null,
                        1000,
                        900
                    ),
                    ClientMonitoringPolicyPrecision.LOW,
                    listOf(
                        ClientMonitoringPolicy(
                            ClientMonitoringPolicyPrecision.LOW,
                            10000,
                            10000,
                            21600
                        ),
                        ClientMonitoringPolicy(
                            ClientMonitoringPolicyPrecision.MEDIUM,
                            500,
                            1000,
                            300
                        ),
                        ClientMonitoringPolicy(
                            ClientMonitoringPolicyPrecision.HIGH,
                            150,
                            20,
                            30
                        )
                    )
                ),
                ClientConfigThreshold(
                    0.0,
                    "low-power",
                    ClientConfigAccuracy.LOW_ACCURACY,
                    ClientMonitoringPolicy(
                        ClientMonitoringPolicyPrecision.HIGH,
                        1000,
                        160,
                        -1
                    ),
                    900,
                    ClientMonitoringPolicy(
                        ClientMonitoringPolicyPrecision.LOW,
                        null,
                        1000,
                        -1
                    ),
                    ClientMonitoringPolicyPrecision.LOW,
                    listOf(
                        ClientMonitoringPolicy(
                            ClientMonitoringPolicyPrecision.LOW,
                            10000,
                            10000,
                            21600
                        ),
                        ClientMonitoringPolicy(
                            ClientMonitoringPolicyPrecision.MEDIUM,
                            500,
                            1000,
                            300
                        ),
                        ClientMonitoringPolicy(
                            ClientMonitoringPolicyPrecision.HIGH,
                            150,
                            20,
                            30
                        )
                    )
                )
            ),
            ClientConfigDevice(
                deviceInfo.manufacturer,
                deviceInfo.model,
                deviceInfo.getOS(),
                deviceInfo.platform,
                deviceInfo.version
            ),
            true,
            deviceInfo.getDeviceId(),
            ClientConfigQueue(
                120,
                10,
                86400,
                1000
            ),
            Source.WDW_PARK_APP,
            null
        )
    }
}
