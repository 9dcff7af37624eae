package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config

/** Makes the default configuration [C] of a source [S]. */
interface DefaultRemoteConfigGenerator<S, C> {
    fun getDefaultRemoteConfigFor(source: S): C
}
