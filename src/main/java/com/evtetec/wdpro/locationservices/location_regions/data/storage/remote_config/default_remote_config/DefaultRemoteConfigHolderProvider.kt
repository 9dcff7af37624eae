package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config

import com.evtetec.wdpro.locationservices.location_regions.services.enums.Source

/** Picks the default configuration holder of a source. */
interface DefaultRemoteConfigHolderProvider {
    fun getHolder(source: Source): DefaultRemoteConfigHolder
}
