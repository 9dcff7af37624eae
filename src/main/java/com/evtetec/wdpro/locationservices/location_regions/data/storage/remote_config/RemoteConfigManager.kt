package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config

import com.evtetec.wdpro.locationservices.location_core.battery.BatteryInfo
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.SourceDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ActiveClientConfigThresholdDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigThresholdDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientMonitoringPolicyDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientMonitoringPolicyPrecisionDTO

/**
 * Holds the active remote configuration and picks settings out of it. Only refreshRemoteConfig and
 * initialize suspend; the getters are plain functions and can be called without a coroutine.
 * getActiveRemoteConfig, getActiveConfigThreshold, getMonitoringPolicyForPrecision and
 * getOutOfRegionPolicy may return null, so callers must handle that case.
 */
interface RemoteConfigManager {

    /**
     * Updates current [ClientConfigDTO] object with a newly retrieved [ClientConfigDTO] object.
     *
     * @param sourceDTO represents a context.
     */
    suspend fun refreshRemoteConfig(sourceDTO: SourceDTO)

    /**
     * Update current [ClientConfigDTO] with a different [ClientConfigDTO].
     *
     * @param clientConfig the new configuration
     */
    fun setRemoteConfig(clientConfig: ClientConfigDTO)

    /**
     * Fetches current [ClientConfigDTO] object.
     *
     * @return a valid configuration.
     */
    fun getActiveRemoteConfig(): ClientConfigDTO?

    /**
     * Gets the first configuration that matches the battery level restriction.
     *
     * @param batteryInfo the information about the battery levels that is used to discern which config should be set.
     * @return the first config that matches the battery level restriction.
     */
    fun getActiveConfigThreshold(batteryInfo: BatteryInfo): ActiveClientConfigThresholdDTO?

    /**
     * Gets the monitoring policy that matches [precision]. Will return null if none match precision.
     *
     * @param clientConfig including the monitoring policies.
     * @param precision of the monitoring policy to look for.
     * @return the monitoring policy that matches the [precision] or null if none match.
     */
    fun getMonitoringPolicyForPrecision(clientConfig: ClientConfigThresholdDTO,
                                        precision: ClientMonitoringPolicyPrecisionDTO)
            : ClientMonitoringPolicyDTO?

    fun getOutOfRegionPolicy(clientConfig: ClientConfigThresholdDTO): ClientMonitoringPolicyDTO?

    /**
     * Sets Remote Config.
     *
     * @param sourceDTO represents context that is needed for configuration retrieval
     */
    suspend fun initialize(sourceDTO: SourceDTO)
}
