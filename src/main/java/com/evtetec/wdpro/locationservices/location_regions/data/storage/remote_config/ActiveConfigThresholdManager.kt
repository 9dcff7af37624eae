/*
 * Picks the threshold config for the current battery state and reports whether it changed since
 * the last pick. Each call asks the retriever for a threshold from the battery info and remote
 * config, compares it by equality with the one kept in memory, and on a difference stores it and
 * logs a threshold-changed event.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config

import com.evtetec.wdpro.locationservices.location_core.battery.BatteryInfo
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ActiveClientConfigThresholdDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigThresholdDTO
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.retriever.ClientConfigThresholdDTORetriever
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEvent
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger
import javax.inject.Inject

class ActiveConfigThresholdManager @Inject constructor(
    private val configRetriever: ClientConfigThresholdDTORetriever,
    private val disneyLocationEventLogger: DisneyLocationEventLogger
) {

    private var activeConfigThreshold: ClientConfigThresholdDTO? = null

  fun getActiveConfigThreshold(
        batteryInfo: BatteryInfo,
        activeRemoteConfig: ClientConfigDTO?
    ): ActiveClientConfigThresholdDTO? {
        // With no remote config it returns null and leaves the stored threshold as it was.
        if (activeRemoteConfig == null) return null

        val configThreshold = configRetriever.getClientConfigThresholdDTO(batteryInfo, activeRemoteConfig)
        return if (activeConfigThreshold == configThreshold) ActiveClientConfigThresholdDTO(
            false,
            configThreshold
        )
        else {
            // Storing it here makes later equal results return the false flag without logging
            // again.
            activeConfigThreshold = configThreshold
            disneyLocationEventLogger.logEvent(
                DisneyLocationEvent.OnBatteryThresholdChanged(
                    configThreshold
                )
            )
            ActiveClientConfigThresholdDTO(true, configThreshold)
        }
    }
}
