package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config

import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientConfig

/** Holds the built-in client configuration of one source, used until the service answers. */
interface DefaultRemoteConfigHolder {
    fun getDefaultRemoteConfig(): ClientConfig
}
