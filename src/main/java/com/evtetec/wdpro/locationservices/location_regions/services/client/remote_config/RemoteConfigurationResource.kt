package com.evtetec.wdpro.locationservices.location_regions.services.client.remote_config

import com.evtetec.wdpro.locationservices.location_regions.services.enums.Source
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientConfig

/** The client configuration that the service keeps for a device and app source. */
interface RemoteConfigurationResource {
    fun getRemoteConfig(
        manufacturer: String,
        model: String,
        os: String,
        platform: String,
        source: Source,
        version: String
    ): ClientConfig?
}
