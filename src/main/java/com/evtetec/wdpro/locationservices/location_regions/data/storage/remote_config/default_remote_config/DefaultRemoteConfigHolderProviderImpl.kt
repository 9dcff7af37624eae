/*
 * Chooses which built-in configuration holder serves a source: the three park apps and the play
 * app each get their own holder class, and every other source falls to the generic holder. Every
 * holder gets the same injected DeviceInfo.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config

import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceInfo
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_holders.DLRParkAppDefaultRemoteConfigHolder
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_holders.GenericDefaultRemoteConfigHolder
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_holders.HKDLParkAppDefaultRemoteConfigHolder
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_holders.PlayAppDefaultRemoteConfigHolder
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_holders.WDWParkAppDefaultRemoteConfigHolder
import com.evtetec.wdpro.locationservices.location_regions.services.enums.Source
import javax.inject.Inject

/**
 * Picks the holder of a source's built-in configuration: the park apps and the play app have
 * their own, any other source gets the generic holder stamped with that source.
 */
class DefaultRemoteConfigHolderProviderImpl @Inject constructor(
    private val deviceInfo: DeviceInfo
) : DefaultRemoteConfigHolderProvider {

    /**
     * A new holder is built on each call and nothing is cached, so callers receive a fresh
     * instance every time.
     */
    override fun getHolder(source: Source): DefaultRemoteConfigHolder = when (source) {
        Source.WDW_PARK_APP -> WDWParkAppDefaultRemoteConfigHolder(deviceInfo)
        Source.DLR_PARK_APP -> DLRParkAppDefaultRemoteConfigHolder(deviceInfo)
        Source.HKDL_PARK_APP -> HKDLParkAppDefaultRemoteConfigHolder(deviceInfo)
        // In the else branch the generic holder also receives the source itself, because unlike
        // the dedicated holders it is not tied to one source.
        Source.PLAY_APP -> PlayAppDefaultRemoteConfigHolder(deviceInfo)
        else -> GenericDefaultRemoteConfigHolder(source, deviceInfo)
    }
}
