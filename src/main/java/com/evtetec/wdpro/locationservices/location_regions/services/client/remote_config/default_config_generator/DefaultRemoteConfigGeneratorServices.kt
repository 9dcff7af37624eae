/*
 * Resolves a default client configuration by asking the injected provider for the holder that
 * belongs to the given source, then returning that holder's configuration.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.client.remote_config.default_config_generator

import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.DefaultRemoteConfigGenerator
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.DefaultRemoteConfigHolderProvider
import com.evtetec.wdpro.locationservices.location_regions.services.enums.Source
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientConfig
import javax.inject.Inject

/**
 * Supplies the default remote configuration for each source.
 */
class DefaultRemoteConfigGeneratorServices @Inject constructor(
    private val holderProvider: DefaultRemoteConfigHolderProvider
) : DefaultRemoteConfigGenerator<Source, ClientConfig> {

    /**
     * Keeps no cache and has no fallback of its own: every call looks up the holder again, and any
     * failure in the provider or the holder reaches the caller.
     */
    override fun getDefaultRemoteConfigFor(source: Source): ClientConfig {
        val defaultRemoteConfigHolder = holderProvider.getHolder(source)
        return defaultRemoteConfigHolder.getDefaultRemoteConfig()
    }
}
