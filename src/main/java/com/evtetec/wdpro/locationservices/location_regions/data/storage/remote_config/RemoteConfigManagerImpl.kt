/*
 * Keeps the active client configuration in memory and answers threshold and monitoring-policy
 * queries from it. initialize seeds the configuration from the use case's cache.
 * refreshRemoteConfig fetches a fresh one and passes it to setRemoteConfig only when the result is
 * Success. setRemoteConfig logs a change event and replaces the configuration unless it equals the
 * current one. Request parameters combine device info with the caller's source. Threshold choice
 * is delegated to activeConfigThresholdManager, which is given the current configuration even
 * while it is still null.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config

import com.evtetec.wdpro.locationservices.location_core.battery.BatteryInfo
import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceInfo
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.SourceDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.RemoteConfigRequestParams
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ActiveClientConfigThresholdDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigThresholdDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientMonitoringPolicyDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientMonitoringPolicyPrecisionDTO
import com.evtetec.wdpro.locationservices.location_regions.domain.common.Result
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.remote_config.GetRemoteConfigUseCase
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEvent
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger
import javax.inject.Inject

class RemoteConfigManagerImpl @Inject constructor(
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val disneyLocationEventLogger: DisneyLocationEventLogger,
    private val deviceInfo : DeviceInfo,
    private val activeConfigThresholdManager: ActiveConfigThresholdManager
) : RemoteConfigManager {

    companion object {
        // Policy returned for the NONE precision.
        private val DO_NOT_MONITOR_POLICY =
            ClientMonitoringPolicyDTO(
                policyPrecision = ClientMonitoringPolicyPrecisionDTO.NONE,
                locationMovementMonitoringRadiusInMeters = -1,
                locationPollingDistanceFilterInMeters = -1,
                locationPollingFrequencyInSeconds = -1
            )
    }

    /**
     * Stays null until initialize or setRemoteConfig assigns it, and initialize may also store
     * null if the cache returns none.
     */
    private var activeRemoteConfig: ClientConfigDTO? = null

    /**
     * Builds a new parameter object on each call, so device values such as getOS() are read again
     * at every initialize and refresh.
     */
    private fun getRemoteConfigRequestParams(source: SourceDTO) = RemoteConfigRequestParams(
        manufacturer = deviceInfo.manufacturer,
        model = deviceInfo.model,
        os = deviceInfo.getOS(),
        platform = deviceInfo.platform,
        source = source,
        version = deviceInfo.version
    )

    override fun getActiveConfigThreshold(batteryInfo: BatteryInfo): ActiveClientConfigThresholdDTO? {
        // Passes the current configuration as it stands, including null before initialization, and
        // returns whatever the manager picks.
        return activeConfigThresholdManager.getActiveConfigThreshold(batteryInfo, activeRemoteConfig)
    }

    override fun getActiveRemoteConfig() = activeRemoteConfig

    override fun getMonitoringPolicyForPrecision(
        clientConfig: ClientConfigThresholdDTO,
        precision: ClientMonitoringPolicyPrecisionDTO
    ) = if (precision == ClientMonitoringPolicyPrecisionDTO.NONE) {
        // NONE resolves to this shared constant without consulting the threshold's policy list, so
        // it works even when no NONE entry is listed.
        DO_NOT_MONITOR_POLICY
    } else {
        // find returns the first policy whose precision matches, so duplicates after it are
        // ignored; this yields null when none match.
        clientConfig.monitoringPolicies.find { it.policyPrecision == precision }
    }

    /**
     * For example, a threshold whose outOfRegionPrecision is NONE gets DO_NOT_MONITOR_POLICY back.
     */
    override fun getOutOfRegionPolicy(clientConfig: ClientConfigThresholdDTO) =
        getMonitoringPolicyForPrecision(clientConfig, clientConfig.outOfRegionPrecision)

    override suspend fun initialize(source: SourceDTO) {
        // Assigns directly, so the cached value is neither compared with the current one nor
        // logged as a change.
        activeRemoteConfig =
            getRemoteConfigUseCase.getRemoteConfigCache(getRemoteConfigRequestParams(source))
    }

    override suspend fun refreshRemoteConfig(source: SourceDTO) {
        val result =
            getRemoteConfigUseCase.invoke(getRemoteConfigRequestParams(source))
        // Any non-Success result keeps the previous configuration untouched.
        if (result is Result.Success) {
            setRemoteConfig(result.data)
        }
    }

    override fun setRemoteConfig(clientConfig: ClientConfigDTO) {
        // Compared with equals, so an equal configuration produces no log event and no
        // reassignment.
        if (clientConfig == activeRemoteConfig) return
        // The event is logged before the assignment.
        disneyLocationEventLogger.logEvent(DisneyLocationEvent.OnConfigurationChange(clientConfig))
        activeRemoteConfig = clientConfig
    }

}
