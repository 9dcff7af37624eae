package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.retriever

import com.evtetec.wdpro.locationservices.location_core.battery.BatteryInfo
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigThresholdDTO

import javax.inject.Inject

class ClientConfigThresholdDTORetriever @Inject constructor() {

    /**
     * A negative battery level means it was not retrieved correctly.
     * In this scenario, we assign battery level to 100%.
     */
    private fun getCorrectedBatteryLevel(batteryInfo: BatteryInfo): Float {
        val batteryLevel = batteryInfo.batteryLevel
        return if (batteryLevel < 0) 1f else batteryLevel
    }

    /**
     * Returns the first configuration set whose battery threshold is below the device battery level,
     * or the last configuration set if none matches.
     *
     * @param batteryInfo of the device
     * @param currentConfig from the remote config
     */
    fun getClientConfigThresholdDTO(
        batteryInfo: BatteryInfo,
        currentConfig: ClientConfigDTO
    ): ClientConfigThresholdDTO {

        val correctedBatteryLevel = getCorrectedBatteryLevel(batteryInfo)

        // First match wins, so the list order sets priority. The comparison is strict: at level
        // 0.5 with thresholds [0.5, 0.2], the 0.2 set is returned.
        val removalMatchedConfig =
            currentConfig.configurations.firstOrNull { correctedBatteryLevel > it.batteryLevelThreshold }

        // The configurations list must not be empty, because last() throws on an empty list.
        return removalMatchedConfig ?: currentConfig.configurations.last()
    }
}
